/*
 * Closes the dialog on a button press and does nothing else.
 */
package com.fenratro.mobile.feature.profile

import android.content.DialogInterface

class HereWeGoUnexpectedDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, button: Int) {
        dialog.dismiss()
    }
}
