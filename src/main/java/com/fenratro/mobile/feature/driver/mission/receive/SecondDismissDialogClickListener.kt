/*
 * Dismisses the clicked dialog; used as the barcode error dialog's negative button.
 */
package com.fenratro.mobile.feature.driver.mission.receive

import android.content.DialogInterface

internal class SecondDismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
