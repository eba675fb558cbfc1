/*
 * Restarts a selection input. Variant 0 calls SelectionInputKt.SelectionChoices and any other
 * value calls SelectionInputKt.SelectionDropdown, each with the stored selection field and select
 * callback. The flags passed on are always updateChangedFlags(1), whatever the incoming argument
 * holds.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenratro.shared.metadata.presentation.UiMetadataField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionInputContent implements Function2 {
    public final int variant;
    public final Function1 $onSelect;
    public final UiMetadataField.Selection $selection;

    public SelectionInputContent(UiMetadataField.Selection selection, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.$selection = selection;
        this.$onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.$onSelect;
        UiMetadataField.Selection selection = this.$selection;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both views receive the same selection and callback, so variant only decides which view
        // is drawn. For example, 0 draws the choices and 1 or 2 draw the dropdown.
        switch (i) {
            case 0:
                SelectionInputKt.SelectionChoices(selection, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                SelectionInputKt.SelectionDropdown(selection, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
