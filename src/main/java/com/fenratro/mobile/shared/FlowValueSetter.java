/*
 * Writes each value it is given into a MutableStateFlow, so it can be passed wherever an int
 * callback is expected.
 */
package com.fenratro.mobile.shared;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowValueSetter implements Function1 {
    public final int variant;
    public final MutableStateFlow flow;

    public FlowValueSetter(MutableStateFlow mutableStateFlow, int i) {
        this.variant = i;
        this.flow = mutableStateFlow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Integer, so any other type throws ClassCastException, while null
        // passes the cast and is written to the flow.
        Integer value = (Integer) obj;
        switch (this.variant) {
            // Every variant takes the same path and sets the flow to the given value.
            case 0:
                this.flow.setValue(value);
                return Unit.INSTANCE;
            default:
                this.flow.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
