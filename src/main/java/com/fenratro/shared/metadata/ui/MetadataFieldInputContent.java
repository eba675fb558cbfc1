/*
 * Re-runs MetadataFieldInputKt.MetadataFieldInput with the field, value-change callback, modifier,
 * enabled flag, changed flags and default mask captured at construction. This lets the composition
 * restart that single input with the same arguments it was first called with, taking only the
 * composer from the call.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.shared.metadata.presentation.UiMetadataField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetadataFieldInputContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final UiMetadataField $field;
    public final boolean $isEnabled;
    public final Modifier $modifier;
    public final Function1 $onValueChange;

    public MetadataFieldInputContent(UiMetadataField uiMetadataField, Function1 function1, Modifier modifier, boolean z, int i, int i2) {
        this.$field = uiMetadataField;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$isEnabled = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 into the stored flags sets their low bit before updateChangedFlags adjusts
        // them, so a stored 0 goes in as 1 and a stored 4 as 5.
        MetadataFieldInputKt.MetadataFieldInput(this.$field, this.$onValueChange, this.$modifier, this.$isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
