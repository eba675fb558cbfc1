/*
 * Closes the AlertDialog given at construction when the view this listener is attached to is
 * clicked, and does nothing else.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
