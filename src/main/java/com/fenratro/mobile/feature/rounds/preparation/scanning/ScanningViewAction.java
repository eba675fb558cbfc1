/*
 * Wraps one of two actions as a no-argument function. For classId 0 or 1 the target is the
 * scanning view model, and its shared view model is refreshed. For any other classId the target is
 * the screen binding, and the refuse overlay of the scanned item view is hidden.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.view.View;

import com.fenratro.mobile.RoundPreparationScanningBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Holds either the scanning view model or the screen binding, depending on classId. */
public final class ScanningViewAction implements Function0 {
    public final int classId;
    /**
     * Typed as Object and cast in invoke, so a target that does not fit the classId throws
     * ClassCastException.
     */
    public final Object target;

    public ScanningViewAction(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((RoundPreparationScanningViewModel) this.target).sharedViewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                ((RoundPreparationScanningViewModel) this.target).sharedViewModel.refresh();
                return Unit.INSTANCE;
            default: {
                View overlay = ((RoundPreparationScanningBinding) this.target).scanningItem.refuseToWorkView.overlay;
                overlay.getClass();
                // GONE rather than INVISIBLE, so the overlay also stops taking layout space.
                overlay.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}
