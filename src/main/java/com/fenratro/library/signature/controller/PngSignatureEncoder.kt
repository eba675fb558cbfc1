package com.fenratro.library.signature.controller

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object PngSignatureEncoder {

	/**
	 * Draws [bitmap] on a [backgroundColor] canvas with [tintColor] via a SRC_IN mask
	 * — the ink is a tinted silhouette, so alpha coverage survives — and compresses to
	 * PNG. The `use` on the stream closes it deterministically.
	 */
	suspend fun encode(
		bitmap: Bitmap,
		tintColor: Int,
		backgroundColor: Int,
	): ByteArray {
		// Copy on the caller's thread, so later work and recycling never touch the caller's
		// bitmap.
		val source = bitmap.copy(Bitmap.Config.ARGB_8888, false)
		return withContext(Dispatchers.Default) {
			val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(output)
			canvas.drawColor(backgroundColor)
			canvas.drawBitmap(
				source,
				0f,
				0f,
				Paint().apply { colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN) })
			// Only the private copy is recycled, and only after drawing has finished.
			source.recycle()
			val bytes = ByteArrayOutputStream().use { stream ->
				output.compress(Bitmap.CompressFormat.PNG, 100, stream)
				stream.toByteArray()
			}
			// The bytes are already in their own array, so the output bitmap can be freed.
			output.recycle()
			bytes
		}
	}
}
