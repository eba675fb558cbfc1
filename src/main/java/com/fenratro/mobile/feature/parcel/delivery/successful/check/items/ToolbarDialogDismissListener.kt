package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.content.DialogInterface

/**
 * Negative-button listener for the toolbar dialog — just dismisses.
 */
class ToolbarDialogDismissListener : DialogInterface.OnClickListener {

    /**
     * Ignores which button was pressed; only closes the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
