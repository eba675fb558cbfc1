@file:JvmName("DrawContextSize")

package androidx.camera.camera2.pipe

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Sets the draw context's size from its packed form; Java can't call the inline-class setter.
 */
fun setPackedSize(drawContext: DrawContext, packedSize: Long) {
    drawContext.size = Size(packedSize)
}
