/*
 * Negative button of the submit error dialog: it only dismisses the dialog and leaves the submit
 * state unchanged.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub

import android.content.DialogInterface

internal class SubmitStateDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
