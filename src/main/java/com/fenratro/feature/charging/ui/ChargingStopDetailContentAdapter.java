/*
 * Re-runs one of two composables of the charging stop detail screen, passing the stored stop,
 * event callback, modifier and change flags. Variant 0 renders the stop content and any other
 * value renders the actions. Both branches unbox the second argument and then ignore it, so the
 * flags they use always come from construction time.
 */
package com.fenratro.feature.charging.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.feature.charging.presentation.UiChargingStop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChargingStopDetailContentAdapter implements Function2 {
    public final int variant;
    public final int changed;
    public final Modifier modifier;
    public final Function1 onEvent;
    public final UiChargingStop stop;

    public ChargingStopDetailContentAdapter(UiChargingStop uiChargingStop, Function1 function1, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.stop = uiChargingStop;
        this.onEvent = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ChargingStopDetailScreenKt.ChargingStopContent(this.stop, this.onEvent, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Flag handling matches the content branch: bit 0 is set on the stored mask, and
                // no parameter is marked as defaulted.
                ChargingStopDetailScreenKt.ChargingActions(this.stop, this.onEvent, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
