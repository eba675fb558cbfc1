/*
 * Deferred fragment actions chosen by kind: 0 builds Koin parameters holding the round shared view
 * model, 1 refreshes the round and pops back to the mission screen, 2 requests fine location
 * permission, and any other kind turns search on. Only kind 0 returns something other than Unit.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class RoundStepListFragmentAction implements Function0 {
    public final int kind;
    public final RoundStepListFragment fragment;

    public RoundStepListFragmentAction(RoundStepListFragment roundStepListFragment, int i) {
        this.kind = i;
        this.fragment = roundStepListFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        RoundStepListFragment roundStepListFragment = this.fragment;
        switch (i) {
            case 0:
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{roundStepListFragment.getRoundSharedViewModel()}), null);
            case 1:
                roundStepListFragment.getRoundSharedViewModel().refreshRound();
                // With inclusive false, myMissionFragment stays on the stack and every entry above
                // it is removed; if that destination is not on the back stack, popBackStack
                // returns false and leaves the stack unchanged.
                FragmentKt.findNavController(roundStepListFragment).popBackStack(com.fenratro.mobile.R.id.myMissionFragment, false);
                break;
            case 2:
                roundStepListFragment.getPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
                break;
            default:
                roundStepListFragment.getRoundStepListViewModel().isSearchActive().setValue(true);
                return unit;
        }
        return unit;
    }
}
