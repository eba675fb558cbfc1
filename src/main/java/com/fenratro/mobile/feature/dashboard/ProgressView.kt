/*
 * Draws a horizontal bar split into colored blocks whose widths follow integer weights.
 * setSegments turns each weight into a fraction of their total and builds a fill paint from its
 * color resource. Assigning data invalidates the view, so onDraw lays the blocks out left to right
 * across the full width.
 */
package com.fenratro.mobile.feature.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes

class ProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {

    private var data: List<Pair<Float, Paint>> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Sum of the weights drawn so far, as a fraction of the full width
        var offset = 0f
        data.forEach { (weight, paint) ->
            val leftEdge = offset * width
            offset += weight
            canvas.drawRect(leftEdge, 0f, offset * width, height.toFloat(), paint)
        }
    }

    fun setSegments(segments: List<Segment>) {
        // For example, weights 1 and 3 total 4, giving fractions 0.25 and 0.75; at a width of 200
        // px the blocks span 0–50 and 50–200.
        val weight = segments.map { it.weight }.sum().toFloat()
        data = segments.map { segment ->
            segment.weight / weight to Paint().apply {
                style = Paint.Style.FILL
                color = context.getColor(segment.color)
            }
        }
    }

    data class Segment(val weight: Int, @ColorRes val color: Int)

}
