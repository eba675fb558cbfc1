/*
 * Re-invokes the signature pad composable with the stored controller, modifier, pen color and
 * changed mask whenever Compose calls it with a Composer and an int. The second argument is
 * unboxed and discarded, so the mask always comes from construction time.
 */
package com.fenratro.library.signature.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.library.signature.SignatureController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignaturePadAdapter implements Function2 {
    public final SignatureController controller;
    public final int variant;
    public final int changed;
    public final Modifier modifier;
    public final long penColor;

    /**
     * Note the argument order: the color comes before the changed mask, and the last int is the
     * variant.
     */
    public SignaturePadAdapter(SignatureController signatureController, Modifier modifier, long j, int i, int i2) {
        this.variant = i2;
        this.controller = signatureController;
        this.modifier = modifier;
        this.penColor = j;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Setting bit 0 on the stored mask keeps its other parameter bits as they were.
                SignaturePadKt.SignaturePad(this.controller, this.modifier, this.penColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SignaturePadKt.SignaturePad(this.controller, this.modifier, this.penColor, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
