package com.fenratro.library.signature.controller

/** Listener for the signature pad. */
internal interface PadListener {
	fun onSigned()
	fun onClear()
}
