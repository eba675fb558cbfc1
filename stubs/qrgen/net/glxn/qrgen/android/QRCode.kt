// Stand-in for QRGen (net.glxn.qrgen:android), which only JitPack serves: only the members the app
// calls, written from its callers. The QR symbol itself is encoded by ZXing core.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Builds a QR code bitmap for a text: size and colours are set on the builder, then [bitmap] draws it. */
class QRCode private constructor(private val text: String) {
    private var width = 125
    private var height = 125
    private var onColor = Color.BLACK
    private var offColor = Color.WHITE

    fun withSize(width: Int, height: Int): QRCode = apply {
        this.width = width
        this.height = height
    }

    /** [onColor] paints the dark modules, [offColor] the light ones and the margin. */
    fun withColor(onColor: Int, offColor: Int): QRCode = apply {
        this.onColor = onColor
        this.offColor = offColor
    }

    fun bitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) onColor else offColor
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        @JvmStatic
        fun from(text: String): QRCode = QRCode(text)
    }
}
