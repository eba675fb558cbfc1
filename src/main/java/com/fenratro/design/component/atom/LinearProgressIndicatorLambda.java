/*
 * Replays one LinearProgressIndicator call with the stored progress and modifier whenever it is
 * invoked with a composer.
 */
package com.fenratro.design.component.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorLambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final int changed;

    public LinearProgressIndicatorLambda(float progress, Modifier modifier, int changed) {
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored flags get their 1 bit before updateChangedFlags. The last argument is fixed
        // at 0, since this class stores no second flag word.
        LinearProgressIndicatorKt.LinearProgressIndicator(this.progress, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
