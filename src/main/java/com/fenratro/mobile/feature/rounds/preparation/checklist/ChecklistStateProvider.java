/*
 * When the saved-state registry asks, this writes one of two view-model maps into a Bundle. Mode 0
 * saves the item quantities, and any other mode saves the selected parcel item ids. Each map entry
 * becomes one bundle key with its value, so a map {"a" -> 2} saves as a bundle holding key "a"
 * mapped to 2.
 */
package com.fenratro.mobile.feature.rounds.preparation.checklist;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ChecklistStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int mode;
    public final RoundPreparationChecklistViewModel viewModel;

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Pair[] pairArr;
        RoundPreparationChecklistViewModel roundPreparationChecklistViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                Map quantities = (Map) roundPreparationChecklistViewModel.getItemQuantities().getValue();
                // If the observed map has no value yet, an empty map is used instead, so saveState
                // returns an empty Bundle rather than failing.
                if (quantities == null) {
                    quantities = MapsKt.emptyMap();
                }
                // MapsKt.toList turns each entry into a Pair of key and value. Map keys are
                // unique, so no two pairs share a bundle key.
                pairArr = (Pair[]) MapsKt.toList(quantities).toArray(new Pair[0]);
                break;
            default:
                Map selectedIds = (Map) roundPreparationChecklistViewModel.getSelectedParcelItemIds().getValue();
                if (selectedIds == null) {
                    selectedIds = MapsKt.emptyMap();
                }
                pairArr = (Pair[]) MapsKt.toList(selectedIds).toArray(new Pair[0]);
                break;
        }
        // bundleOf takes the pairs as varargs and stores each pair's first element as the key and
        // its second as the value.
        return BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
    }

    public ChecklistStateProvider(RoundPreparationChecklistViewModel roundPreparationChecklistViewModel, int mode) {
        this.mode = mode;
        this.viewModel = roundPreparationChecklistViewModel;
    }
}
