/*
 * Draws a dimmed backdrop over the camera view, with a rounded, outlined window cut out of its
 * center. It narrows the base overlay's box to 90% of the view width and 30% of its height.
 * Preview rectangles are mapped by scaling both axes with the factors the base class sets in
 * setPreviewSize.
 */
package com.fenratro.camerascanner.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.fenratro.mobile.R

class CenterGraphicBarcodeOverlay(
    context: Context,
    attrs: AttributeSet,
) : EmptyBarcodeOverlay(context, attrs) {

    private val strokePaint: Paint = Paint().apply {
        color = context.getColor(R.color.barcode_reticle_stroke)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_width)
            .toFloat()
    }
    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.barcode_reticle_background)
    }
    /**
     * Uses the reticle's stroke width so that its stroked pass clears exactly the band the outline
     * will cover.
     */
    private val clearPaint = Paint().apply {
        strokeWidth = strokePaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val cornerRadius: Float =
        context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius)
            .toFloat()


    override fun transformRect(rect: Rect): RectF = RectF(
        rect.left * previewScaleX,
        rect.top * previewScaleY,
        rect.right * previewScaleX,
        rect.bottom * previewScaleY,
    )

    /**
     * Example: a 1000x2000 view gives paddings of 450 and 300, so the box spans x from 50 to 950
     * and y from 700 to 1300.
     */
    override fun getBarcodeReticleBox(): RectF {
        val overlayWidth = width.toFloat()
        val overlayHeight = height.toFloat()
        val centerX = overlayWidth / 2
        val centerY = overlayHeight / 2
        val horizontalPadding = 90f * overlayWidth / 100 / 2
        val verticalPadding = 30f * overlayHeight / 100 / 2
        return RectF(
            centerX - horizontalPadding,
            centerY - verticalPadding,
            centerX + horizontalPadding,
            centerY + verticalPadding,
        )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            backgroundPaint,
        )

        // Clear the box area out of the background, then outline it.
        clearPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            getBoxRect(), cornerRadius, cornerRadius, clearPaint,
        )
        // The outline straddles the box edge, so clearing its band as well removes the backdrop
        // under the outline's outer half. As a result, the reticle colour lands on cleared pixels
        // instead of blending with the backdrop. The paint stays in STROKE afterwards, which is
        // why FILL is set again before each fill.
        clearPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(
            getBoxRect(), cornerRadius, cornerRadius, clearPaint,
        )
        canvas.drawRoundRect(
            getBoxRect(),
            cornerRadius,
            cornerRadius,
            strokePaint,
        )
    }

}
