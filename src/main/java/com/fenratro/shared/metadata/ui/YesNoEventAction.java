/*
 * Turns a yes or no choice into a form event. invoke wraps the field's name and a boolean in
 * FormEvent.YesNoSelected, passes it to the stored event callback and returns Unit.
 */
package com.fenratro.shared.metadata.ui;

import com.fenratro.shared.metadata.presentation.FormEvent;
import com.fenratro.shared.metadata.presentation.UiMetadataField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class YesNoEventAction implements Function0 {
    // 0 reports "yes", any other value reports "no"
    public final int variant;
    public final UiMetadataField.YesNo $field;
    public final Function1 $onEvent;

    public YesNoEventAction(Function1 function1, UiMetadataField.YesNo yesNo, int i) {
        this.variant = i;
        this.$onEvent = function1;
        this.$field = yesNo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.$onEvent;
        UiMetadataField.YesNo yesNo = this.$field;
        switch (i) {
            case 0:
                // Only the name identifies the field in the event, so two fields that share a name
                // produce events that cannot be told apart.
                function1.invoke(new FormEvent.YesNoSelected(yesNo.getName(), true));
                break;
            default:
                function1.invoke(new FormEvent.YesNoSelected(yesNo.getName(), false));
                break;
        }
        return unit;
    }
}
