/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers.sign

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
