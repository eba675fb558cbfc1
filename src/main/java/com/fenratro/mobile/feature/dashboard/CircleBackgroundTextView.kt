/*
 * Paints a filled circle behind a Material text view's text. setColor builds the fill paint from a
 * color resource and redraws the view; until setColor is called, onDraw draws only the text.
 */
package com.fenratro.mobile.feature.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.google.android.material.textview.MaterialTextView
import kotlin.math.min

class CircleBackgroundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    private var fillPaint: Paint? = null

    override fun onDraw(canvas: Canvas) {
        val xPos = width.times(0.5f)
        val yPos = height.times(0.5f)
        // The radius is half the shorter side, so a 120×80 view gets a circle of radius 40 centred
        // at (60, 40).
        val radius = min(xPos, yPos)

        fillPaint?.apply {
            canvas.drawCircle(xPos, yPos, radius, this)
        }

        super.onDraw(canvas)
    }

    fun setColor(@ColorRes colorResourceId: Int) {
        fillPaint = Paint().apply {
            color = context.getColor(colorResourceId)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        invalidate()
    }
}
