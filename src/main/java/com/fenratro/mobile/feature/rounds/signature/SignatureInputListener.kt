/*
 * Mirrors the signature pad into the view model: signatureEnabled turns true on signing and false
 * on clearing, while starting a stroke changes nothing.
 */
package com.fenratro.mobile.feature.rounds.signature

import com.github.gcacace.signaturepad.views.SignaturePad

class SignatureInputListener(private val fragment: SignatureFragment) :
  SignaturePad.OnSignedListener {
  override fun onStartSigning() {
  }

  override fun onSigned() = fragment.viewModel.signatureEnabled.setValue(true)

  override fun onClear() = fragment.viewModel.signatureEnabled.setValue(false)
}
