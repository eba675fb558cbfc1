/*
 * Replays one ProgressIndicator call, whose only argument besides the flags is the modifier, each
 * time it is invoked with a composer.
 */
package com.fenratro.design.component.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public ProgressIndicatorLambda(Modifier modifier, int changed, int changed2) {
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed is ORed with 1 before updateChangedFlags, so 0 becomes 1, and changed2 is passed
        // through as stored.
        ProgressIndicatorKt.ProgressIndicator(this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
