/*
 * Saves the scanner's scanned barcode and parcel id into a Bundle when the saved-state registry
 * asks, under the keys scannedBarcode and parcelId.
 */
package com.fenratro.mobile.feature.dispatcher;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;

public final class ParcelScannerSavedState implements SavedStateRegistry.SavedStateProvider {

    public final ParcelScannerViewModel viewModel;

    public ParcelScannerSavedState(ParcelScannerViewModel parcelScannerViewModel) {
        this.viewModel = parcelScannerViewModel;
    }

    @Override
    public final Bundle saveState() {
        // Either value is null if its LiveData holds nothing yet, and bundleOf then stores null
        // under that key.
        Pair[] pairArray = new Pair[]{new Pair("scannedBarcode", this.viewModel.getScannedBarcodeData().getValue()), new Pair("parcelId", this.viewModel.getParcelIdData().getValue())};
        return BundleKt.bundleOf(pairArray);
    }
}
