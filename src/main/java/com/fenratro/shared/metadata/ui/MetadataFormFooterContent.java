/*
 * Restarts the form's navigation buttons. invoke calls MetadataFormKt.NavigationButtons with the
 * stored label, enabled state, click and cancel callbacks, modifier and changed flags, so the
 * buttons can be recomposed on their own with the arguments they were created with.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MetadataFormFooterContent implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final String $label;
    public final Modifier $modifier;
    public final Function0 $onCancel;
    public final Function0 $onClick;

    public MetadataFormFooterContent(String str, boolean z, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.$label = str;
        this.$enabled = z;
        this.$onClick = function0;
        this.$onCancel = function02;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The default mask passed last is fixed at 0, while the stored flags have their low bit
        // set before updateChangedFlags.
        MetadataFormKt.NavigationButtons(this.$label, this.$enabled, this.$onClick, this.$onCancel, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
