/*
 * Restarts either the signed number keyboard or a text field piece, casting the stored content to
 * whatever the variant expects. The first constructor stores a TextFieldSelectionManager and
 * always sets variant 2. The second stores a ComposableLambdaImpl and takes the variant from its
 * last argument. invoke switches on variant, casts the content to match, and passes the stored
 * boolean through; its second argument is only unboxed.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldKeyboardContent implements Function2 {
    // 0 and 1 draw the signed number keyboard, 2 delegates to CoreTextFieldKt
    public final int variant;
    /**
     * Holds either a TextFieldSelectionManager or a ComposableLambdaImpl, and the type must match
     * the variant. Otherwise the cast in invoke throws ClassCastException, as with a lambda stored
     * under variant 2.
     */
    public final Object $content;
    public final boolean $isSigned;

    public TextFieldKeyboardContent(TextFieldSelectionManager textFieldSelectionManager, boolean z, int i) {
        this.variant = 2;
        this.$content = textFieldSelectionManager;
        this.$isSigned = z;
    }

    public TextFieldKeyboardContent(boolean z, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.variant = i2;
        this.$isSigned = z;
        this.$content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z = this.$isSigned;
        Object obj3 = this.$content;
        switch (i) {
            // Variants 0 and 1 make identical calls with the same fixed flags, so either value
            // gives the same keyboard.
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SignedNumberKeyboardKt.SignedNumberKeyboard(z, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 1:
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) obj3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SignedNumberKeyboardKt.SignedNumberKeyboard(z, composableLambdaImpl2, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            default:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj3;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CoreTextFieldKt.c(textFieldSelectionManager, z, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
