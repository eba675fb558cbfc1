package com.fenratro.library.signature.controller

import android.graphics.Bitmap
import com.fenratro.library.signature.SignatureController
import com.fenratro.library.signature.SignatureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Lives only as long as scope; cancelling it tears down the pad binding.
 */
internal class DefaultSignatureController(
	scope: CoroutineScope,
) : SignatureController, PadBinding {

	val mutableState = MutableStateFlow(SignatureState.EMPTY)
	override val state: StateFlow<SignatureState> = mutableState.asStateFlow()

	/**
	 * Keeps the latest strokes: a signed pad stores its bitmap, a cleared one drops it.
	 */
	@JvmField
	val listener = object : PadListener {
		override fun onSigned() {
			bitmap = surface?.getTransparentSignatureBitmap()
			mutableState.value = SignatureState.SIGNED
		}

		override fun onClear() {
			bitmap = null
			mutableState.value = SignatureState.EMPTY
		}
	}

	@JvmField
	var surface: PadSurface? = null
	@JvmField
	var bitmap: Bitmap? = null
	/**
	 * Set once on teardown and never reset.
	 */
	@JvmField
	var released = false

	init {
		// Releases the pad and resets the state once the scope is cancelled.
		scope.launch {
			try {
				awaitCancellation()
			} finally {
				released = true
				// Detach the listener before dropping the reference, so the pad stops calling
				// back.
				surface?.setListener(null)
				surface = null
				bitmap = null
				mutableState.value = SignatureState.EMPTY
			}
		}
	}

	/**
	 * Hooks [surface] up unless the controller has been released: the previous surface stops
	 * reporting and any captured signature is drawn on the new one.
	 */
	override fun attach(surface: PadSurface) {
		if (released) return
		this.surface?.setListener(null)
		this.surface = surface
		surface.setListener(listener)
		bitmap?.let { surface.setSignatureBitmap(it) }
	}

	/**
	 * Unhooks [surface] when it is the attached one; the captured signature is kept.
	 */
	override fun detach(surface: PadSurface) {
		if (this.surface !== surface) return
		surface.setListener(null)
		this.surface = null
	}
}
