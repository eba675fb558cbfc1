/*
 * Dialog button listener that only closes the dialog it was clicked in.
 */
package com.fenratro.mobile.feature.rounds.signature

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }
}
