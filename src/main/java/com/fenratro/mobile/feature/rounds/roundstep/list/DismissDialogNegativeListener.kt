/*
 * Closes the dialog on a click, whichever button index arrives in which.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import android.content.DialogInterface

class DismissDialogNegativeListener: DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
