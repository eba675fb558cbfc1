/*
 * Turns a raw value from a UI callback into the event or value the stored handler expects, chosen
 * by variant. Variant 0 wraps an int as a saved battery level, 1 wraps a string as a recipient
 * survey name change, and 2 wraps a string as a transport document view tap. Variant 3 and above
 * pass a Boolean or a Long through unchanged.
 */
package com.fenratro.feature.charging.ui;

import com.fenratro.feature.charging.presentation.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChargingUiEventAdapter implements Function1 {
    public final int variant;
    public final Function1 handler;

    public ChargingUiEventAdapter(int i, Function1 function1) {
        this.variant = i;
        this.handler = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int intValue = ((Number) obj).intValue();
                this.handler.invoke(new UiEvent.BatteryLevelSaved(intValue));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                // getClass() throws NullPointerException on null, so a null string never reaches
                // the event constructor.
                str.getClass();
                this.handler.invoke(new com.fenratro.feature.recipientsurvey.presentation.UiEvent.NameChanged(str));
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                this.handler.invoke(new com.fenratro.feature.transportdocument.presentation.UiEvent.ViewDocumentTapped(str2));
                return Unit.INSTANCE;
            case 3:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                this.handler.invoke(bool);
                return Unit.INSTANCE;
            default:
                Long l = (Long) obj;
                l.getClass();
                this.handler.invoke(l);
                return Unit.INSTANCE;
        }
    }
}
