/*
 * Supplies the two deferred actions of the round end additional info screen as no-argument
 * functions. The fragment's args and shared round view model are read through getValue() only when
 * the action is invoked, not when it is constructed.
 */
package com.fenratro.mobile.feature.rounds.close.end;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections$Companion;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

/**
 * Id 0 builds the injection parameters for this screen. Any other id clears scanHubPending and then
 * navigates to my mission.
 */
public final class RoundEndAdditionalInfoAction implements Function0 {
    // Selects which action this instance implements.
    public final int id;
    public final RoundEndAdditionalInfoFragment fragment;

    public RoundEndAdditionalInfoAction(RoundEndAdditionalInfoFragment roundEndAdditionalInfoFragment, int i) {
        this.id = i;
        this.fragment = roundEndAdditionalInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // The list holds endParams first and the shared round view model second; this is
                // the index order a consumer of the holder sees.
                Object[] parameters = {((RoundEndAdditionalInfoFragmentArgs) this.fragment.args.getValue()).endParams,
                        (RoundSharedViewModel) this.fragment.roundSharedViewModel.getValue()};
                return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
            }
            default:
                // The flag is cleared before navigating, so it already reads false while the
                // navigation call runs.
                this.fragment.scanHubPending = false;
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(this.fragment), MainDirections$Companion.openMyMission$default(7, null, false));
                return Unit.INSTANCE;
        }
    }
}
