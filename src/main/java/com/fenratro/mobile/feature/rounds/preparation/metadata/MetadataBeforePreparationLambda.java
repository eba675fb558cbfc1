/*
 * Zero-argument callback for the metadata-before-preparation fragment, with two roles chosen by
 * the case id. Case 0 supplies Koin parameters holding the fragment's shared round preparation
 * view model. Any other case navigates to the directions built by createDirections(7, null, false)
 * and returns Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation.metadata;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections$Companion;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class MetadataBeforePreparationLambda implements Function0 {
    // 0 builds the view model parameters, any other value navigates away
    public final int caseId;
    public final MetadataBeforePreparationFragment fragment;

    public MetadataBeforePreparationLambda(MetadataBeforePreparationFragment metadataBeforePreparationFragment, int i) {
        this.caseId = i;
        this.fragment = metadataBeforePreparationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        MetadataBeforePreparationFragment metadataBeforePreparationFragment = this.fragment;
        switch (i) {
            case 0:
                // Reading the lazy resolves the shared view model on the first call; later calls
                // reuse the same instance.
                Object[] parameters = {(RoundPreparationSharedViewModel) metadataBeforePreparationFragment.sharedViewModelLazy.getValue()};
                return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
            default:
                // Navigation goes through safeNavigate on the fragment's own NavController.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(metadataBeforePreparationFragment), MainDirections$Companion.createDirections(7, null, false));
                return Unit.INSTANCE;
        }
    }
}
