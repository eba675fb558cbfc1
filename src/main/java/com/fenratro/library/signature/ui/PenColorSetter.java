/*
 * Sets the pen color of a signature pad view by converting the stored color long to an ARGB int. A
 * null or non-PadView argument throws before the color is set.
 */
package com.fenratro.library.signature.ui;

import com.github.gcacace.signaturepad.views.SignaturePad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PenColorSetter implements Function1 {
    public final long penColor;

    public PenColorSetter(long j) {
        this.penColor = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SignaturePad signaturePad = (PadView) obj;
        signaturePad.getClass();
        signaturePad.setPenColor(android.graphics.Color.toArgb(this.penColor));
        return Unit.INSTANCE;
    }
}
