/*
 * Reacts to a delivered result carrying a scanned barcode by turning it into a new returned item
 * on the shared main view model. The handler reads the string through PinHelpers under the key
 * scannedBarcode. It logs the scan through the summary view model, then adds a payload holding
 * only that barcode.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary;

import android.os.Bundle;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.authentication.pin.PinHelpers;
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReturnedItemsSummaryBarcodeScannedHandler implements Function2<String, Bundle, Unit> {
    public final ReturnedItemsSummaryFragment fragment;

    public ReturnedItemsSummaryBarcodeScannedHandler(ReturnedItemsSummaryFragment returnedItemsSummaryFragment) {
        this.fragment = returnedItemsSummaryFragment;
    }

    public final Unit invoke(String obj, Bundle obj2) {
        String bundleString = PinHelpers.getBundleString(obj, "scannedBarcode", obj2);
        // When no barcode string comes back, the call returns Unit without logging or adding
        // anything.
        if (bundleString != null) {
            ReturnedItemsSummaryFragment returnedItemsSummaryFragment = this.fragment;
            ReturnedItemsSummaryViewModel returnedItemsSummaryViewModel = returnedItemsSummaryFragment.getViewModel();
            // Calling getClass throws NullPointerException if the fragment has no view model,
            // before any logging happens.
            returnedItemsSummaryViewModel.getClass();
            ((FenratroLogService) returnedItemsSummaryViewModel.getLogService()).logUserAction("ReturnedItemsSummaryViewModel", "onBarcodeScanned, ".concat(bundleString));
            // Only the second payload field is filled, with the barcode; the other three are
            // passed as null.
            returnedItemsSummaryViewModel.getMainViewModel().addItem(new ReturnedItemPayload(null, bundleString, null, null));
        }
        return Unit.INSTANCE;
    }
}
