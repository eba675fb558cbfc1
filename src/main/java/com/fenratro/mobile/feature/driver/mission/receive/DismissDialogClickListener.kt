/*
 * Dialog button listener that closes the clicked dialog, whichever button fired it.
 */
package com.fenratro.mobile.feature.driver.mission.receive

import android.content.DialogInterface

internal class DismissDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
