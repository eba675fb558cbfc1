/*
 * Captures every argument of one AlertDialog call, including the extra callback and the actions
 * style, and repeats that call when invoked with a composer and an integer.
 */
package com.fenratro.design.component.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final AlertDialogActions actions;
    public final String confirmLabel;
    public final Function0<Unit> onConfirm;
    public final String dismissLabel;
    public final Function0<Unit> onDismiss;
    public final Modifier modifier;
    public final String text;
    public final Function0<Unit> onExtra;
    public final String title;

    public AlertDialogLambda(String title, String text, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Modifier modifier, String confirmLabel, String dismissLabel, Function0<Unit> onExtra, AlertDialogActions actions, int changed, int defaults) {
        this.title = title;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.confirmLabel = confirmLabel;
        this.dismissLabel = dismissLabel;
        this.onExtra = onExtra;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The fields are passed in AlertDialog's parameter order, which differs from the
        // constructor's. confirmLabel, onConfirm and onDismiss follow the title, text moves to
        // sixth place after the modifier, and dismissLabel, onExtra and actions come next. Bit 0
        // is set with changed | 1 before updateChangedFlags runs, and defaults is forwarded
        // unchanged.
        AlertDialogKt.AlertDialog(this.title, this.confirmLabel, this.onConfirm, this.onDismiss, this.modifier, this.text, this.dismissLabel, this.onExtra, this.actions, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
