/*
 * Restarts the whole metadata form. invoke passes the stored controller, title, action callback
 * and modifier to MetadataFormKt.MetadataForm, together with the stored flags (low bit set) and a
 * default mask of 0. The variant selects a switch branch, but both branches make the same call, so
 * every variant value renders the same form. Only the composer is taken from the call's arguments;
 * the second argument is just unboxed.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.shared.metadata.presentation.MetadataFormController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MetadataFormRestart implements Function2 {
    public final int variant;
    public final int $$changed;
    public final MetadataFormController $formController;
    public final Function0 $onAction;
    public final Modifier $modifier;
    public final String $title;

    public MetadataFormRestart(MetadataFormController metadataFormController, String str, Function0 function0, Modifier modifier, int i, int i2) {
        // The variant comes from the last constructor argument and the changed flags from the one
        // before it, which is the reverse of the field order.
        this.variant = i2;
        this.$formController = metadataFormController;
        this.$title = str;
        this.$onAction = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.$$changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                MetadataFormKt.MetadataForm(this.$formController, this.$title, this.$onAction, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), 0);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MetadataFormKt.MetadataForm(this.$formController, this.$title, this.$onAction, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), 0);
                break;
        }
        return unit;
    }
}
