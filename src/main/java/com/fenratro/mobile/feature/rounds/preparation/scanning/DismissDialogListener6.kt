/*
 * Dismisses whichever dialog it is attached to when clicked, with no other effect.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.DialogInterface

internal class DismissDialogListener6 : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
