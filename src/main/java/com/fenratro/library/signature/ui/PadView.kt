/*
 * Adapts the SignaturePad view to PadSurface, forwarding its signed and clear callbacks to a
 * PadListener and ignoring start-of-signing events.
 */
package com.fenratro.library.signature.ui

import android.content.Context
import android.util.AttributeSet
import com.github.gcacace.signaturepad.views.SignaturePad
import com.fenratro.library.signature.controller.PadListener
import com.fenratro.library.signature.controller.PadSurface

internal class PadView(context: Context, attrs: AttributeSet?) : SignaturePad(context, attrs), PadSurface {
  override fun setListener(listener: PadListener?) {
    setOnSignedListener(listener?.let {
      object : OnSignedListener {
        override fun onStartSigning() { }
        override fun onSigned() {
          listener.onSigned()
        }

        override fun onClear() {
          listener.onClear()
        }
      }
    })
  }

  /**
   * Satisfies PadSurface's clear by calling the view's own clear implementation.
   */
  override fun clear() = super.clear()
}
