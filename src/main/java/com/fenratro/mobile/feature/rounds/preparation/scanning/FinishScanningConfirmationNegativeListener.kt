/*
 * Closes the finish-scanning confirmation on its negative button and leaves the scanning session
 * untouched.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface

internal class FinishScanningConfirmationNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
