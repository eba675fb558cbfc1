/*
 * Hosts the signature view for a controller. If the controller is a PadBinding and the code is not
 * running in inspection mode, it creates a PadView, attaches it to the binding, detaches it on
 * release, and keeps the pen color in sync. Otherwise it draws an empty Box with the same
 * modifier.
 */
package com.fenratro.library.signature.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.fenratro.library.signature.SignatureController
import com.fenratro.library.signature.controller.PadBinding

@Composable
@JvmName("SignaturePad")
fun SignaturePad(
  controller: SignatureController,
  modifier: Modifier,
  penColor: Color
) {
  val binding = controller as? PadBinding

  if (binding == null || LocalInspectionMode.current) {
    Box(modifier)
    return
  }

  val updatedModifier = modifier
    .clipToBounds()
    .then(KeepTallestHeightElement)

  // Keyed on binding, so the same factory is reused until the controller changes.
  val factory = remember(binding) {
    fun(context: Context) = PadView(context, null).also { binding.attach(it) }
  }

  val release = remember(binding) { binding::detach }

  val update = remember(penColor) {
    fun(view: PadView) {
      view.setPenColor(penColor.toArgb())
    }
  }

  AndroidView(
    factory,
    updatedModifier,
    onRelease = release,
    update = update
  )
}
