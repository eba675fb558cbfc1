/*
 * Composes a dialog by wrapping a ButtonColumnContent, built from the captured values, in a
 * remembered composable lambda and passing it to DialogSurfaceKt.DialogSurface together with a
 * modifier from PaddingKt.h. Execution is gated on the change flags. When the gate fails, the
 * composer skips to the group end and nothing is emitted.
 */
package com.fenratro.design.component.organism;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.fenratro.design.foundation.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogSurfaceContent implements Function2 {
    public final Spacing spacing;
    public final String label;
    public final Function2 content;
    public final String buttonText;
    public final Function0 onClick;
    public final boolean enabled;

    public DialogSurfaceContent(Function2 content, Spacing spacing, String label, String buttonText, Function0 onClick, boolean enabled) {
        this.spacing = spacing;
        this.label = label;
        this.content = content;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        // The first argument is false only when the low two bits are exactly 2. Flags 2 give
        // false, while 0 or 3 give true; bit 0 is passed as the second argument.
        if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Spacing spacing = this.spacing;
            spacing.getClass();
            // rememberComposableLambda receives the key -588555723, true, and a
            // ButtonColumnContent built fresh on every run. PaddingKt.h gets the values 16 and 0
            // with 2 as its last argument.
            DialogSurfaceKt.DialogSurface(PaddingKt.h(Modifier.Companion.a, 16.0f, 0.0f, 2), ComposableLambdaKt.rememberComposableLambda(-588555723, true, new ButtonColumnContent(this.content, spacing, this.label, this.buttonText, this.onClick, this.enabled), gapComposer, 54), gapComposer, 48);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
