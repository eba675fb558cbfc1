/*
 * Lays out a dialog body in a ColumnScope: a label in body style, 24 of vertical space, the
 * caller's content, 16 more, and then a filled button with the captured text, click handler and
 * enabled flag. DialogSurfaceContent creates it and passes the same six values in the same
 * constructor order. The body runs only when the change flags and shouldExecute allow it;
 * otherwise the composer skips to the group end.
 */
package com.fenratro.design.component.organism;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.fenratro.design.component.atom.ButtonKt;
import com.fenratro.design.component.atom.ButtonStyle;
import com.fenratro.design.component.atom.TextKt;
import com.fenratro.design.foundation.Spacing;
import com.fenratro.design.theme.FenratroTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonColumnContent implements Function3 {
    public final String label;
    public final Spacing spacing;
    public final Function2 content;
    public final String buttonText;
    public final Function0 onClick;
    public final boolean enabled;

    public ButtonColumnContent(Function2 content, Spacing spacing, String label, String buttonText, Function0 onClick, boolean enabled) {
        this.label = label;
        this.spacing = spacing;
        this.content = content;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        columnScope.getClass();
        // This is the same scope-flag merge as in the action sheet. Only when bits 1–2 are clear,
        // it adds 4 if the composer reports the scope changed and 2 otherwise; for example, 0
        // becomes 2 for an unchanged scope.
        if ((intValue & 6) == 0) {
            intValue |= ((GapComposer) composer).changed(columnScope) ? 4 : 2;
        }
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            TextStyle bodyStyle = FenratroTheme.INSTANCE.getTypography(gapComposer, 6).getBody();
            long primaryColor = FenratroTheme.INSTANCE.getColors(gapComposer, 6).textGroup.primary;
            TextKt.Text(this.label, null, bodyStyle, primaryColor, null, 0, 0, gapComposer, 0, 114);
            // Throws NullPointerException on a null spacing; the two gaps are the literals 24 and
            // 16, not values read from spacing.
            this.spacing.getClass();
            SpacerKt.a(gapComposer, SizeKt.c(Modifier.Companion.a, 24.0f));
            // The dialog's content takes no scope, so it is invoked with the composer alone.
            this.content.invoke(gapComposer, Integer.valueOf(0));
            SpacerKt.a(gapComposer, SizeKt.c(Modifier.Companion.a, 16.0f));
            // The button is always ButtonStyle.Filled; only its enabled argument varies, following
            // the captured flag.
            ButtonKt.Button(this.buttonText, this.onClick, SizeKt.a, ButtonStyle.Filled, null, null, this.enabled, null, gapComposer, 3456, 176);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
