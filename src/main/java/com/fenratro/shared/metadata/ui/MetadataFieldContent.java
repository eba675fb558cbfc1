/*
 * Renders the input for one metadata field inside a composition. invoke receives the composer and
 * the change flags. Unless the call is skipped, it checks the field's subtype and calls the
 * matching input from MetadataFieldInputKt or SelectionInputKt, passing on the stored value-change
 * callback. For selection fields, the compact flag chooses between the choices view and the
 * dropdown. Each branch sits in its own replace group, so a change of field type or compact mode
 * swaps whole groups rather than mixing their slots.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import com.fenratro.shared.metadata.presentation.UiMetadataField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetadataFieldContent implements Function2 {
    public final boolean $compact;
    public final UiMetadataField $field;
    public final Function1 $onValueChange;

    public MetadataFieldContent(UiMetadataField uiMetadataField, Function1 function1, boolean z) {
        this.$field = uiMetadataField;
        this.$onValueChange = function1;
        this.$compact = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        // The body runs unless the low two bits of the flags equal 2. For example, flags of 2 skip
        // to the group end, while 3 or 0 run the body.
        if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            UiMetadataField uiMetadataField = this.$field;
            Function1 function1 = this.$onValueChange;
            // Pick the input matching the field's type
            if (uiMetadataField instanceof UiMetadataField.Text) {
                gapComposer.startReplaceGroup(670698051);
                MetadataFieldInputKt.TextFieldInput((UiMetadataField.Text) uiMetadataField, function1, gapComposer, 0);
                gapComposer.endReplaceGroup();
            } else if (uiMetadataField instanceof UiMetadataField.Number) {
                gapComposer.startReplaceGroup(670700197);
                MetadataFieldInputKt.NumberFieldInput((UiMetadataField.Number) uiMetadataField, function1, gapComposer, 0);
                gapComposer.endReplaceGroup();
            } else if (uiMetadataField instanceof UiMetadataField.YesNo) {
                gapComposer.startReplaceGroup(670702372);
                MetadataFieldInputKt.YesNoFieldInput((UiMetadataField.YesNo) uiMetadataField, function1, gapComposer, 0);
                gapComposer.endReplaceGroup();
            } else if (uiMetadataField instanceof UiMetadataField.Selection) {
                gapComposer.startReplaceGroup(670704713);
                // The outer selection group opened above stays open here, so the inner group for
                // either view needs both endReplaceGroup calls below, inner first.
                if (this.$compact) {
                    gapComposer.startReplaceGroup(670705262);
                    SelectionInputKt.SelectionChoices((UiMetadataField.Selection) uiMetadataField, function1, gapComposer, 0);
                } else {
                    gapComposer.startReplaceGroup(670706604);
                    SelectionInputKt.SelectionDropdown((UiMetadataField.Selection) uiMetadataField, function1, gapComposer, 0);
                }
                gapComposer.endReplaceGroup();
                gapComposer.endReplaceGroup();
            } else {
                // A subtype not handled above still opens and closes a group before the throw
                // helper is reached, which keeps group starts and ends paired.
                gapComposer.startReplaceGroup(670696663);
                gapComposer.endReplaceGroup();
                com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                return null;
            }
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
