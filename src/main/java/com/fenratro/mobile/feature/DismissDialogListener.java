/*
 * Dismisses the dialog it is attached to when any of its buttons is clicked.
 */
package com.fenratro.mobile.feature;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int onCreate = HomeActivity.NONE;
        dialogInterface.dismiss();
    }
}
