/*
 * Re-invokes the whole charging stop detail screen with the stop name, stop code, back and event
 * callbacks, modifier and view model captured at construction. Unlike the section adapters, it
 * keeps no changed mask. Each call therefore passes a mask with only the lowest bit set, plus an
 * empty defaults mask.
 */
package com.fenratro.feature.charging.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.feature.charging.presentation.ChargingStopDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChargingStopDetailContentBinder implements Function2 {
    public final Function0 onBack;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final String stopCode;
    public final String stopName;
    public final ChargingStopDetailViewModel viewModel;

    /**
     * Arguments are stored in order, with the first string kept as the name and the second as the
     * code.
     */
    public ChargingStopDetailContentBinder(String str, String str2, Function0 function0, Function1 function1, Modifier modifier, ChargingStopDetailViewModel chargingStopDetailViewModel, int i) {
        this.stopName = str;
        this.stopCode = str2;
        this.onBack = function0;
        this.onEvent = function1;
        this.modifier = modifier;
        this.viewModel = chargingStopDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ChargingStopDetailScreenKt.ChargingStopDetailScreen(this.stopName, this.stopCode, this.onBack, this.onEvent, this.modifier, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
