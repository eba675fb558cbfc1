/*
 * Lays out the body of an alert dialog inside a column: an optional title, an optional body text,
 * then the confirm and dismiss buttons as a row or a column chosen by the actions value.
 * AlertDialogSurfaceLambda remembers this as the content it hands to DialogSurface. Each optional
 * part opens its own keyed replace group, including an empty one when the part is absent, so the
 * composer can tell which branch ran last time.
 */
package com.fenratro.design.component.organism;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;

import com.fenratro.design.component.atom.TextKt;
import com.fenratro.design.foundation.Spacing;
import com.fenratro.design.foundation.color.NeutralColors;
import com.fenratro.design.theme.FenratroTheme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AlertDialogContentLambda implements Function3 {
    public final NeutralColors colors;
    public final Spacing spacing;
    public final AlertDialogActions actions;
    public final String confirmLabel;
    public final Function0 onConfirm;
    public final String dismissLabel;
    public final Function0 onDismiss;
    public final String text;
    public final String title;

    public AlertDialogContentLambda(String title, NeutralColors colors, Spacing spacing, String text, AlertDialogActions actions, String confirmLabel, Function0 onConfirm, String dismissLabel, Function0 onDismiss) {
        this.title = title;
        this.colors = colors;
        this.spacing = spacing;
        this.text = text;
        this.actions = actions;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.dismissLabel = dismissLabel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        columnScope.getClass();
        GapComposer gapComposer = (GapComposer) composer;
        // Because a scope argument comes first, the mask is tested with 0x11 rather than 3. For
        // example, changed = 16 gives (16 & 0x11) == 16 with bit 0 clear, which lets the composer
        // skip, while changed = 17 forces the body to run.
        if (gapComposer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            String title = this.title;
            NeutralColors neutralColors = this.colors;
            Spacing spacing = this.spacing;
            // A null title leaves out both the text and the 8f size call after it.
            if (title != null) {
                gapComposer.startReplaceGroup(-975376063);
                TextKt.Text(title, null, FenratroTheme.INSTANCE.getTypography(gapComposer, 6).getTitle(), neutralColors.titleText, null, 0, 0, gapComposer, 0, 114);
                spacing.getClass();
                SpacerKt.a(gapComposer, SizeKt.c(companion, 8.0f));
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-975200200);
                gapComposer.endReplaceGroup();
            }
            String text = this.text;
            // The body text follows the same pattern, but it is followed by a 24f size call
            // instead of the title's 8f.
            if (text != null) {
                gapComposer.startReplaceGroup(-975160706);
                TextKt.Text(text, null, FenratroTheme.INSTANCE.getTypography(gapComposer, 6).getBody(), neutralColors.bodyText, null, 0, 0, gapComposer, 0, 114);
                spacing.getClass();
                SpacerKt.a(gapComposer, SizeKt.c(companion, 24.0f));
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-974981960);
                gapComposer.endReplaceGroup();
            }
            // An ordinal of 0 gives a button row and 1 gives a button column. Any other ordinal
            // opens and closes an empty group, then throws NoWhenBranchMatchedException.
            int ordinal = this.actions.ordinal();
            String confirmLabel = this.confirmLabel;
            Function0 onConfirm = this.onConfirm;
            String dismissLabel = this.dismissLabel;
            Function0 onDismiss = this.onDismiss;
            // The actions style picks a row or a column of buttons.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    gapComposer.startReplaceGroup(1076928419);
                    gapComposer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                gapComposer.startReplaceGroup(-974794441);
                // The column case makes the 24f size call only when there is no body text, because
                // the body branch has already made it otherwise; either way it happens once before
                // the buttons. The row case makes no such call.
                if (text == null) {
                    gapComposer.startReplaceGroup(1076934907);
                    spacing.getClass();
                    SpacerKt.a(gapComposer, SizeKt.c(companion, 24.0f));
                } else {
                    gapComposer.startReplaceGroup(-974709160);
                }
                // This single end closes whichever inner group was started just above, and the end
                // after DialogButtonColumn closes the outer group.
                gapComposer.endReplaceGroup();
                AlertDialogKt.DialogButtonColumn(confirmLabel, onConfirm, dismissLabel, onDismiss, gapComposer, 0);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(1076930087);
                AlertDialogKt.DialogButtonRow(confirmLabel, onConfirm, dismissLabel, onDismiss, gapComposer, 0);
                gapComposer.endReplaceGroup();
            }
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
