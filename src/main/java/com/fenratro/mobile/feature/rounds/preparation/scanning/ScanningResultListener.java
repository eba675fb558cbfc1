/*
 * A two-argument fragment-result callback whose first argument is the request key; kind decides
 * how the second argument is read. Kind 1 receives a barcode string directly, and every other kind
 * unpacks a Bundle. Each branch checks that the values it needs are present and otherwise does
 * nothing. It then forwards them to the scanning view model, the scanned-item card view model or
 * the fragment.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.fenratro.mobile.feature.authentication.pin.PinHelpers;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel;
import com.fenratro.mobile.feature.scanner.ScannedBarcode;
import com.fenratro.mobile.feature.scanner.select.EScanningMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanningResultListener implements Function2 {
    public final int kind;
    public final RoundPreparationScanningFragment fragment;

    public ScanningResultListener(RoundPreparationScanningFragment roundPreparationScanningFragment, int i) {
        this.kind = i;
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str2;
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                Bundle bundle2 = (Bundle) obj2;
                // Only a present scanning method switches the view model's method and hides the
                // search input; a missing one leaves both unchanged.
                EScanningMethod eScanningMethod = (EScanningMethod) BundleCompat.getParcelable(bundle2, "selectScanningMethod", EScanningMethod.class);
                if (eScanningMethod != null) {
                    RoundPreparationScanningViewModel scannerViewModel = this.fragment.getScannerViewModel();
                    scannerViewModel.setScanningMethod(eScanningMethod);
                    this.fragment.setSearchInputVisible(false);
                }
                return Unit.INSTANCE;
            case 1:
                String barcode = (String) obj2;
                // The first argument is forwarded unchanged as the first parameter, followed by
                // the barcode.
                this.fragment.getScannerViewModel().requestControlParameterCapture(str, barcode);
                return Unit.INSTANCE;
            case 2:
                Bundle bundle3 = (Bundle) obj2;
                AmountInputViewModel.EntityInput entityInput = (AmountInputViewModel.EntityInput) BundleCompat.getParcelable(bundle3, "entityWithAmount", AmountInputViewModel.EntityInput.class);
                if (entityInput != null) {
                    // Of the returned EntityInput, only the current amount is used.
                    this.fragment.getScannedItemCardViewModel().updateProcessedQuantity(entityInput.getCurrentAmount());
                }
                return Unit.INSTANCE;
            case 3:
                // The bundle key name is used exactly as written, so the sender must write the
                // same spelling. A found barcode is pushed as the new scan state, as if it had
                // just been scanned.
                String bundleString = PinHelpers.getBundleString(str, "preScannedBarcodeeKey", (Bundle) obj2);
                if (bundleString != null) {
                    RoundPreparationScanningViewModel scanningViewModel = this.fragment.getScannerViewModel();
                    scanningViewModel.getMutableScanState().setValue(new ScannedBarcode.Barcode(bundleString));
                }
                return Unit.INSTANCE;
            default:
                Bundle bundle4 = (Bundle) obj2;
                String bundleString2 = PinHelpers.getBundleString(str, "taskId", bundle4);
                // The taskId, barcode and itemType values must all be present, or the result is
                // dropped silently.
                if (bundleString2 != null && (str2 = bundle4.getString("barcode")) != null) {
                    String string = bundle4.getString("itemType");
                    if (string != null) {
                        // The quantity defaults to 1 when it is absent. Example: a bundle holding
                        // only taskId, barcode and itemType creates items with quantity 1.
                        this.fragment.getScannerViewModel().onCreateItemsForAssignableTask(bundleString2, bundle4.getInt("quantity", 1), string, str2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
