/*
 * Transparent overlay view that tracks the camera preview size and supplies the scan box. By
 * default the box is centered, spans the full view width and covers 90% of the height. Subclasses
 * reshape it through getBarcodeReticleBox and read the scale factors set here.
 */
package com.fenratro.camerascanner.overlay

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View

open class EmptyBarcodeOverlay(context: Context, attrs: AttributeSet) : View(context, attrs), BarcodeOverlay {

    private var previewWidth = 0
    private var previewHeight = 0

    override fun setPreviewSize(previewSize: Size) {
        // In portrait the preview sides are swapped. For example, a 640x480 preview on a 1080x1440
        // view gives 480 by 640, so both scales are 2.25.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            previewWidth = previewSize.getHeight()
            previewHeight = previewSize.getWidth()
        } else {
            previewWidth = previewSize.getWidth()
            previewHeight = previewSize.getHeight()
        }
        // If either side is zero, the scales keep their previous values, which are 1.0 at first.
        if (previewWidth > 0 && previewHeight > 0) {
            previewScaleX = width / previewWidth.toFloat()
            previewScaleY = height / previewHeight.toFloat()
        }
    }

    /**
     * The box is computed on the first call and then cached, so it reflects the view size at that
     * moment.
     */
    override fun getBoxRect(): RectF = boxRectLazy.value

    protected open fun getBarcodeReticleBox(): RectF {
        val centerX = width / 2f
        val centerY = height / 2f
        val horizontalPadding = width / 2f
        val verticalPadding =
            BOX_HEIGHT_PERCENT * height.toFloat() / 100 / 2
        return RectF(
            centerX - horizontalPadding,
            centerY - verticalPadding,
            centerX + horizontalPadding,
            centerY + verticalPadding,
        )
    }

    /**
     * Only x is scaled here; y coordinates pass through unchanged.
     */
    override fun transformRect(rect: Rect): RectF = RectF(
        rect.left * previewScaleX,
        rect.top.toFloat(),
        rect.right * previewScaleX,
        rect.bottom.toFloat(),
    )

    private val boxRectLazy = lazy {
        getBarcodeReticleBox()
    }


    protected var previewScaleX = 1.0f
    protected var previewScaleY = 1.0f

    companion object {
        private const val BOX_HEIGHT_PERCENT = 90
    }
}
