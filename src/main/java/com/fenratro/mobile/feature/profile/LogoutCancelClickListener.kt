/*
 * Closes the logout dialog on its negative button without logging out.
 */
package com.fenratro.mobile.feature.profile

import android.content.DialogInterface

class LogoutCancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, button: Int) {
        dialog.dismiss()
    }
}
