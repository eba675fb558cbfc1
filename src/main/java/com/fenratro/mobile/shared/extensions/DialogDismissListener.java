/*
 * Runs a callback with no arguments whenever the dialog is dismissed, whatever caused the
 * dismissal.
 */
package com.fenratro.mobile.shared.extensions;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 action;

    public DialogDismissListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The DialogInterface is not passed on, so the action cannot tell which dialog closed.
        this.action.invoke();
    }
}
