/*
 * Dispatches one of several round map fragment actions as a Kotlin no-argument function, picking
 * the behaviour by the id fixed at construction: Koin parameters, a refresh with navigation, a
 * permission request, or starting the map.
 */
package com.fenratro.mobile.feature.rounds.map;

import android.os.Build;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class RoundMapActions implements Function0 {
    public final int id;
    public final RoundMapFragment fragment;

    public RoundMapActions(RoundMapFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        RoundMapFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    // Id 0 returns a Koin parameter holder that holds only the shared view model,
                    // not Unit.
                    Object[] parameters = {fragment.getSharedViewModel()};
                    return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
                }
            case 1:
                fragment.getSharedViewModel().refreshRound();
                // Passing false keeps myMissionFragment on the back stack and pops every
                // destination above it.
                FragmentKt.findNavController(fragment).popBackStack(com.fenratro.mobile.R.id.myMissionFragment, false);
                return unit;
            case 2:
                // Background location can only be requested from API 29 on
                fragment.permissionLauncher.launch(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION"}
                        : new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                return unit;
            default:
                // Any id other than 0, 1 or 2 lands here. loadingState gets TRUE before the map is
                // initialized, which are the same steps RoundMapCallbacks takes once a permission
                // is granted.
                fragment.getMapViewModel().loadingState.j(Boolean.TRUE);
                fragment.initializeMap(true);
                return unit;
        }
    }
}
