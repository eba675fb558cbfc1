/*
 * Dismisses the dialog whose button was clicked, unless the listener was built with kind 0, in
 * which case the click is ignored and the dialog stays open.
 */
package com.fenratro.mobile.feature.sfs.details;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    private final void handleClick(DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every kind other than 0, including negative values, takes the dismiss path.
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the dialog open
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
