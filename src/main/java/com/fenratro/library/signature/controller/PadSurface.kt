package com.fenratro.library.signature.controller

/**
 * Narrow view over the pad.
 */
internal interface PadSurface {
	/**
	 * Null detaches the current listener, as the controller does on teardown.
	 */
	fun setListener(listener: PadListener?)
	fun clear()
}
