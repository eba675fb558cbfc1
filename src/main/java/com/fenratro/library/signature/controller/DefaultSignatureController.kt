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

	private val mutableState = MutableStateFlow(SignatureState.EMPTY)
	val state: StateFlow<SignatureState> = mutableState.asStateFlow()

	private val listener = object : PadListener {}

	private var surface: PadSurface? = null
	private var bitmap: Bitmap? = null
	/**
	 * Set once on teardown and never reset.
	 */
	private var cleared = false

	init {
		// Releases the pad and resets the state once the scope is cancelled.
		scope.launch {
			try {
				awaitCancellation()
			} finally {
				cleared = true
				// Detach the listener before dropping the reference, so the pad stops calling
				// back.
				surface?.setListener(null)
				surface = null
				bitmap = null
				mutableState.value = SignatureState.EMPTY
			}
		}
	}

}
