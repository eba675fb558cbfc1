/*
 * Reports the confirmed logout to the view model, then closes the dialog.
 */
package com.fenratro.mobile.feature.profile

import android.content.DialogInterface

class LogoutConfirmClickListener(private val viewModel: ProfileViewModel) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, button: Int) {
        viewModel.onConfirmLogoutClicked()
        dialog.dismiss()
    }
}
