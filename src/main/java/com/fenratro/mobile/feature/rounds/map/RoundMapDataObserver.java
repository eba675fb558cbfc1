/*
 * Receives each new list of map data and hands it to a coroutine on the fragment's lifecycle
 * scope, together with the map scene, marker use case and tile zoom level fixed at construction.
 */
package com.fenratro.mobile.feature.rounds.map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.here.sdk.mapview.MapScene;
import com.fenratro.mobile.feature.rounds.map.usecase.CreateMapMarkersUseCase;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class RoundMapDataObserver implements Function1 {
    public final RoundMapFragment fragment;
    public final MapScene mapScene;
    public final CreateMapMarkersUseCase createMapMarkersUseCase;
    public final int tileZoomLevel;

    public RoundMapDataObserver(RoundMapFragment fragment, MapScene mapScene,
            CreateMapMarkersUseCase createMapMarkersUseCase, int tileZoomLevel) {
        this.fragment = fragment;
        this.mapScene = mapScene;
        this.createMapMarkersUseCase = createMapMarkersUseCase;
        this.tileZoomLevel = tileZoomLevel;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument is cast to List without any check of its elements.
        List list = (List) argument;
        RoundMapFragment fragment = this.fragment;
        // Every call launches a fresh coroutine with default start and no extra context. Earlier
        // coroutines are not cancelled here, so updates that arrive in quick succession can
        // overlap.
        BuildersKt.launch(FragmentExtensionsKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RoundMapFragment$observeMapData$2$1(fragment, this.mapScene, createMapMarkersUseCase, list,
                        tileZoomLevel, null));
        return Unit.INSTANCE;
    }
}
