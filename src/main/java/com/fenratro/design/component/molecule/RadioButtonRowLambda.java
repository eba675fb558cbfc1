/*
 * Keeps the arguments of a radioButtonRow call and reruns that call when invoked with a composer.
 */
package com.fenratro.design.component.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioButtonRowLambda implements Function2 {
    public final Function0<Unit> onClick;
    public final String text;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;

    public RadioButtonRowLambda(String text, boolean enabled, Function0<Unit> onClick, Modifier modifier, boolean selected, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Fields are reordered into the callee's order, with selected second and enabled fifth.
        // The changed mask comes from the constant 1, and the last argument is a literal 0 rather
        // than a stored value.
        RadioButtonRowKt.radioButtonRow(this.text, this.selected, this.onClick, this.modifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
