/*
 * Holds the arguments of one ChoiceRow call and, when invoked with a composer and an integer,
 * repeats that call with them.
 */
package com.fenratro.design.component.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChoiceRowLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function0<Unit> onClick;
    public final String label;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;

    public ChoiceRowLambda(String label, boolean enabled, Function0<Unit> onClick, Modifier modifier, boolean selected, int changed, int defaults) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments go out in ChoiceRow's order, not the constructor's: selected comes second and
        // enabled fifth. The stored changed mask is ORed with 1 to set bit 0 before
        // updateChangedFlags adjusts it. Bit 0 is the bit the shouldExecute calls in these files
        // pass as their second argument. The defaults mask is forwarded as stored.
        ChoiceRowKt.ChoiceRow(this.label, this.selected, this.onClick, this.modifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
