/*
 * Closes the delete-PIN dialog on its negative button and changes nothing else.
 */
package com.fenratro.mobile.feature.profile

import android.content.DialogInterface

class DeletePinCancelListener : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, button: Int) {
		dialog.dismiss()
	}
}
