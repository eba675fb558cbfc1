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
        Pair[] pairArray = new Pair[]{new Pair("scannedBarcode", this.viewModel.scannedBarcodeData.d()), new Pair("parcelId", this.viewModel.parcelIdData.d())};
        return BundleKt.bundleOf(pairArray);
    }
}
