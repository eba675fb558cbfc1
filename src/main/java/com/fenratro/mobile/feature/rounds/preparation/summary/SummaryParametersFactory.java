/*
 * Builds Koin ParametersHolder values for the summary screens' dependencies. The parameter list is
 * chosen by mode and read from the wrapped fragment each time invoke runs. Mode 1 returns no
 * holder; instead it hides the scanning item's name label and returns Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenratro.mobile.RoundPrepSummaryBinding;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

// Supplies Koin parameters for the summary screens, or hides the refuse label, depending on mode.
public final class SummaryParametersFactory implements Function0 {
        /**
         * 0, 1 and 2 expect RoundPreparationSummaryFragment, and any other value expects
         * RoundPreparationOverlaySummaryFragment.
         */
        public final int mode;
        public final Fragment fragment;

        public SummaryParametersFactory(int i, Fragment fragment) {
            this.mode = i;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            int i = this.mode;
            Fragment fragment = this.fragment;
            switch (i) {
                case 0:
                    // Koin parameters can be read by index, so keep each list's order in step with
                    // the definition that consumes it.
                    return new ParametersHolder(ArraysKt.toMutableList(new Object[]{((RoundPreparationSummaryFragment) fragment).getRoundPreparationViewModel()}), null);
                case 1:
                    RoundPrepSummaryBinding roundPrepSummaryBinding = ((RoundPreparationSummaryFragment) fragment).getBinding();
                    roundPrepSummaryBinding.getClass();
                    // GONE removes the label from layout, not just from sight. The binding must
                    // still exist, or getClass throws.
                    roundPrepSummaryBinding.roundScanningItem.itemNameLabel.getRoot().setVisibility(View.GONE);
                    return Unit.INSTANCE;
                case 2:
                    RoundPreparationSummaryFragment roundPreparationSummaryFragment = (RoundPreparationSummaryFragment) fragment;
                    // The scanner view model fills two slots, the third and the fourth, with the
                    // same instance.
                    return new ParametersHolder(ArraysKt.toMutableList(new Object[]{roundPreparationSummaryFragment.getRoundPreparationViewModel().roundId, roundPreparationSummaryFragment.getRoundPreparationViewModel().isReadOnly, roundPreparationSummaryFragment.getScannerViewModel(), roundPreparationSummaryFragment.getScannerViewModel(), roundPreparationSummaryFragment.getRoundPreparationViewModel()}), null);
                default:
                    // Passes the overlay fragment's shared view model as the single parameter.
                    return new ParametersHolder(ArraysKt.toMutableList(new Object[]{((RoundPreparationOverlaySummaryFragment) fragment).getSharedViewModel()}), null);
            }
        }
    }
