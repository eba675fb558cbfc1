/*
 * Builds a whole alert dialog. When the composer cannot skip, it wraps an AlertDialogContentLambda
 * built from its fields in a remembered composable lambda and passes that, with the modifier, to
 * DialogSurface. Every field goes straight through, so the surface and its content share the same
 * colors, spacing, labels and callbacks.
 */
package com.fenratro.design.component.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.fenratro.design.foundation.Spacing;
import com.fenratro.design.foundation.color.NeutralColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogSurfaceLambda implements Function2 {
    public final NeutralColors colors;
    public final Spacing spacing;
    public final Modifier modifier;
    public final String title;
    public final String text;
    public final AlertDialogActions actions;
    public final String confirmLabel;
    public final Function0<Unit> onConfirm;
    public final String dismissLabel;
    public final Function0<Unit> onDismiss;

    public AlertDialogSurfaceLambda(Modifier modifier, String title, NeutralColors colors, Spacing spacing, String text, AlertDialogActions actions, String confirmLabel, Function0<Unit> onConfirm, String dismissLabel, Function0<Unit> onDismiss) {
        this.modifier = modifier;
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
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        GapComposer gapComposer = (GapComposer) composer;
        // With changed = 2 the composer may skip through skipToGroupEnd. A changed value with bit
        // 0 set, or whose low two bits are not 2, runs the body.
        if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Wraps the dialog content in the shared dialog surface.
            ComposableLambdaImpl content = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(944136330, true, new AlertDialogContentLambda(this.title, this.colors, this.spacing, this.text, this.actions, this.confirmLabel, this.onConfirm, this.dismissLabel, this.onDismiss), gapComposer, 54);
            // DialogSurface receives the remembered lambda, not the AlertDialogContentLambda
            // itself. rememberComposableLambda, called with tracking on, keeps one instance under
            // its fixed key and swaps in each newly built block, so the object DialogSurface sees
            // stays the same across runs.
            DialogSurfaceKt.DialogSurface(this.modifier, content, gapComposer, 48);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
