/*
 * Fragment result listener for RejectedProductsFragment. It reads the "scannedBarcode" entry of
 * the result bundle through PinHelpers.getBundleString using the request key, and hands any
 * non-null value to the view model's onBarcodeScanned.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject;

import android.os.Bundle;

import com.fenratro.mobile.feature.authentication.pin.PinHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarcodeResultHandler implements Function2 {
    @Override
    public final Object invoke(Object requestKey, Object bundle) {
        String scannedBarcode = PinHelpers.getBundleString((String) requestKey, "scannedBarcode", (Bundle) bundle);
        // A null result skips the view model call, so onBarcodeScanned only receives a value.
        if (scannedBarcode != null) {
            fragment.getViewModel().onBarcodeScanned(scannedBarcode);
        }
        return Unit.INSTANCE;
    }

    public final RejectedProductsFragment fragment;

    public BarcodeResultHandler(RejectedProductsFragment fragment) {
        this.fragment = fragment;
    }
}
