/*
 * Re-invokes one of two composable sections of the charging stop detail screen with the stop,
 * modifier and change flags it was built with. The variant picks the section: 0 gives the header
 * section and any other value gives the time window section. Compose calls invoke with a Composer
 * and an int, and that int is unboxed but not used.
 */
package com.fenratro.feature.charging.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.feature.charging.presentation.UiChargingStop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChargingStopDetailBinder implements Function2 {
    public final int variant;
    public final int changed;
    public final Modifier modifier;
    public final UiChargingStop stop;

    public ChargingStopDetailBinder(UiChargingStop uiChargingStop, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.stop = uiChargingStop;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing 1 into the stored flags sets the lowest bit of the changed mask, and the
                // trailing 0 passes an empty defaults mask.
                ChargingStopDetailScreenKt.HeaderSection(this.stop, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ChargingStopDetailScreenKt.TimeWindowSection(this.stop, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
