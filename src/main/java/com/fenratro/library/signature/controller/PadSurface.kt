package com.fenratro.library.signature.controller

import android.graphics.Bitmap

/**
 * Narrow view over the pad.
 */
internal interface PadSurface {
	/**
	 * Null detaches the current listener, as the controller does on teardown.
	 */
	fun setListener(listener: PadListener?)
	fun clear()

	/**
	 * The strokes drawn so far, on a transparent background.
	 */
	fun getTransparentSignatureBitmap(): Bitmap

	/**
	 * Draws a captured signature back onto the pad.
	 */
	fun setSignatureBitmap(signature: Bitmap)
}
