/*
 * Handles the confirm dialog's OK button: it logs the action, starts the fragment's signature
 * save, then closes the dialog without waiting for the launched save.
 */
package com.fenratro.mobile.feature.rounds.signature

import android.content.DialogInterface
import com.fenratro.mobile.SignatureBinding

class UploadClickListener(
  private val fragment: SignatureFragment,
  private val binding: SignatureBinding
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    fragment.logService.logUserAction("SignatureFragment", "onUploadClicked")
    fragment.uploadSignature(binding)
    dialog.dismiss()
  }
}
