/*
 * Replays one SelectField call whenever it is invoked with a composer, passing the stored value,
 * item list, selection callback, label, modifier, enabled flag and error flag.
 */
package com.fenratro.design.component.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectFieldLambda implements Function2 {
    public final String value;
    public final List items;
    public final Function1 onSelect;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean error;

    public SelectFieldLambda(String value, List items, Function1 onSelect, String label, Modifier modifier, boolean enabled, boolean error, int changed) {
        this.value = value;
        this.items = items;
        this.onSelect = onSelect;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Unlike the other restart callbacks here, the first flag word is the fixed value 24577
        // run through updateChangedFlags rather than a stored word, and the second word is 0. The
        // Integer argument is only unboxed.
        SelectFieldKt.SelectField(this.value, this.items, this.onSelect, this.label, this.modifier, this.enabled, this.error, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(24577), 0);
        return Unit.INSTANCE;
    }
}
