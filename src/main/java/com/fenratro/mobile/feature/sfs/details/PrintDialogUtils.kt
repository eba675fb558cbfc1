/*
 * Builds and shows one of two alert dialogs: an error dialog with a message from the caller, or a
 * success dialog with a fixed string resource. Each has one OK button that only dismisses it, and
 * each is tinted from primaryColor once shown.
 */
package com.fenratro.mobile.feature.sfs.details

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.color.applyDialogTint

object PrintDialogUtils {

    fun showError(context: Context?, message: String, primaryColor: String?) {
        // A null context shows nothing and reports nothing back to the caller.
        context?.let {
            val errorDialog = MaterialAlertDialogBuilder(it)
            errorDialog.setTitle(R.string.error)
            errorDialog.setMessage(message)
            errorDialog.setPositiveButton(R.string.ok) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            // The shown dialog goes to applyDialogTint with the colour as given, which may be
            // null.
            errorDialog.show().applyDialogTint(primaryColor)
        }
    }

    fun showSuccess(context: Context?, primaryColor: String?) {
        // The same null-context rule as in showError applies here.
        context?.let {
            val successDialog = MaterialAlertDialogBuilder(it)
            successDialog.setTitle(R.string.success)
            successDialog.setMessage(R.string.sfs_print_success)
            successDialog.setPositiveButton(R.string.ok) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            successDialog.show().applyDialogTint(primaryColor)
        }
    }
}
