/*
 * Supplies Koin injection parameters: each invoke builds a new ParametersHolder over a fresh list
 * holding the captured name and purpose.
 */
package com.fenratro.shared.contactless.ui;

import com.fenratro.shared.contactless.presentation.UiCodePurpose;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class QrParametersFactory implements Function0 {
    public final String name;
    public final UiCodePurpose purpose;

    public QrParametersFactory(String name, UiCodePurpose purpose) {
        this.name = name;
        this.purpose = purpose;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Position is part of the result: the name sits at index 0 and the purpose at index 1.
        Object[] values = new Object[2];
        values[0] = this.name;
        values[1] = this.purpose;
        return new ParametersHolder(ArraysKt.toMutableList(values), null);
    }
}
