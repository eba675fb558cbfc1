/*
 * Holds the text, progress value and modifier of a labeledProgressIndicator call and repeats that
 * call when invoked with a composer.
 */
package com.fenratro.design.component.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledProgressIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final String text;

    public LabeledProgressIndicatorLambda(String text, float progress, Modifier modifier, int changed) {
        this.text = text;
        this.progress = progress;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The changed mask passed on is updateChangedFlags(1), built from the constant 1 rather
        // than from a stored mask, so only bit 0 is set going in.
        LabeledProgressIndicatorKt.labeledProgressIndicator(this.text, this.progress, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
