/*
 * Serves two roles, chosen by kind. Kind 0 builds a Koin ParametersHolder that carries the shared
 * round-preparation view model. Any other kind navigates to a main destination through
 * safeNavigate.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections$Companion;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class VehicleInfoAction implements Function0 {
    public final int kind;
    public final VehicleInfoFragment fragment;

    public VehicleInfoAction(VehicleInfoFragment fragment, int i10) {
        this.kind = i10;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // Any nonzero kind takes this branch, negative values included.
            NavigationExtKt.safeNavigate(FragmentKt.findNavController(this.fragment), MainDirections$Companion.toMainDestination(7, null, false));
            return Unit.INSTANCE;
        }

        // The holder's list has exactly one element, the shared view model, so a consumer that
        // reads parameters by index finds it at position 0.
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{(RoundPreparationSharedViewModel) this.fragment.roundPreparationViewModel.getValue()}), null);
    }
}
