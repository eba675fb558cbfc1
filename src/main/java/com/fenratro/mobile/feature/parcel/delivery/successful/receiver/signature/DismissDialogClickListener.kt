/*
 * Dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature

import android.content.DialogInterface

class DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
