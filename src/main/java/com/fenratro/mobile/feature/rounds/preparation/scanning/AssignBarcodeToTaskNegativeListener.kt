/*
 * Dismisses the assign-barcode-to-task dialog when its negative button is pressed and does nothing
 * else.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface

internal class AssignBarcodeToTaskNegativeListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
