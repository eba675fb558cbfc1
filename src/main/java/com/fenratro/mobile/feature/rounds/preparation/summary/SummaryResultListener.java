/*
 * Handles fragment results delivered to the round preparation summary screen as Kotlin functions
 * of a request key and a bundle. Mode 0 defers a continue-flow result until the view is resumed.
 * Mode 1 applies an entered amount to the scanned item card. Other modes turn a chosen scanning
 * method into the matching scanner view model call. The request key is only null-checked, never
 * compared, and a bundle lacking the expected value is ignored.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel;
import com.fenratro.mobile.feature.rounds.preparation.summary.select.ERoundPreparationSummaryBottomSheetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

// Fragment result listeners of the summary screen; mode selects the result being handled.
public final class SummaryResultListener implements Function2<String, Bundle, Unit> {
    /**
     * 0 handles the continue-flow result, 1 the amount input, and any other value the scanning
     * method selection.
     */
    public final int mode;
    public final RoundPreparationSummaryFragment fragment;

    public SummaryResultListener(RoundPreparationSummaryFragment roundPreparationSummaryFragment, int i) {
        this.mode = i;
        this.fragment = roundPreparationSummaryFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        int i = this.mode;
        RoundPreparationSummaryFragment roundPreparationSummaryFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        String str = obj;
        Bundle bundle = obj2;
        switch (i) {
            case 0:
                // getClass throws NullPointerException if the key or the bundle is null.
                str.getClass();
                bundle.getClass();
                LifecycleOwner viewLifecycleOwner = roundPreparationSummaryFragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                // repeatOnLifecycle runs its block again each time the view lifecycle returns to
                // RESUMED. This one-element array records the first run, so
                // handleShouldContinueFlow receives the bundle once instead of on every later
                // resume.
                final boolean[] handled = {false};
                // Launched in the view lifecycle's coroutine scope, so it is cancelled when the
                // view is destroyed. A result that arrives while the view is paused waits until
                // resume.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RepeatOnLifecycleKt.repeatOnLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED, (resumedScope, resumedContinuation) -> {
                            if (!handled[0]) {
                                handled[0] = true;
                                roundPreparationSummaryFragment.handleShouldContinueFlow(bundle);
                            }
                            return Unit.INSTANCE;
                        }, continuation));
                return unit;
            case 1:
                str.getClass();
                bundle.getClass();
                // A bundle without an EntityInput under "entityWithAmount" is ignored.
                AmountInputViewModel.EntityInput entityInput = (AmountInputViewModel.EntityInput) BundleCompat.getParcelable(bundle, "entityWithAmount", AmountInputViewModel.EntityInput.class);
                if (entityInput == null) {
                    return unit;
                }
                // Only the input's current amount reaches the scanned item card.
                roundPreparationSummaryFragment.getScannedItemCardViewModel().updateProcessedQuantity(entityInput.getCurrentAmount());
                return unit;
            default:
                str.getClass();
                bundle.getClass();
                // A bundle without a selection under "selectScanningMethodRPS" changes nothing.
                ERoundPreparationSummaryBottomSheetItem eRoundPreparationSummaryBottomSheetItem = (ERoundPreparationSummaryBottomSheetItem) BundleCompat.getParcelable(bundle, "selectScanningMethodRPS", ERoundPreparationSummaryBottomSheetItem.class);
                if (eRoundPreparationSummaryBottomSheetItem != null) {
                    // Dispatch relies on ordinal positions: 0 calls onChecklistClicked, 1
                    // onLaserScannerClicked, 2 onBarcodeScanClicked and 3 onOpenScannerClicked.
                    // Reordering the enum constants changes which action runs.
                    switch (eRoundPreparationSummaryBottomSheetItem.ordinal()) {
                        case 0:
                            roundPreparationSummaryFragment.getScannerViewModel().onChecklistClicked();
                            break;
                        case 1:
                            roundPreparationSummaryFragment.getScannerViewModel().onLaserScannerClicked();
                            break;
                        case 2:
                            roundPreparationSummaryFragment.getScannerViewModel().onBarcodeScanClicked();
                            break;
                        case 3:
                            roundPreparationSummaryFragment.getScannerViewModel().onOpenScannerClicked();
                            break;
                        default:
                            com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                            return null;
                    }
                }
                return unit;
        }
    }
}
