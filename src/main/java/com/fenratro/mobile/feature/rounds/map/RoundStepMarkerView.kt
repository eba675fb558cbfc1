/*
 * Draws a round step as a circular map marker: a filled disc, optionally ringed by coloured arcs,
 * with a centred text label and an icon layered on top. setRoundStep chooses the arcs, label or
 * icon from the first step's type, then requests a redraw. onSizeChanged computes the ring, disc
 * and icon rectangles that onDraw reuses, so the shapes only have a real size once the view has
 * been measured. The disc casts a shadow only when no arcs are drawn.
 */
package com.fenratro.mobile.feature.rounds.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes
import com.fenratro.api.models.RoundStepType.BREAK
import com.fenratro.api.models.RoundStepType.CHARGING
import com.fenratro.api.models.RoundStepType.DELIVERY
import com.fenratro.api.models.RoundStepType.DRIVER
import com.fenratro.api.models.RoundStepType.HUB
import com.fenratro.api.models.RoundStepType.PICKUP
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getTintedDrawable

class RoundStepMarkerView(context: Context) : View(context) {
    /**
     * Used both as the arc stroke width and as the inset of the disc, so the ring fills the outer
     * band of that width.
     */
    private val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.round_marker_stroke_width).toFloat()
    private val iconPadding = context.resources.getDimensionPixelSize(R.dimen.round_marker_icon_padding)
    private val shadowRadius = context.resources.getDimensionPixelSize(R.dimen.round_marker_shadow_radius).toFloat()
    private val shadowColor = MaterialColors.getColor(this, R.attr.colorOnSurface)

    var icon: Drawable? = null
    var label: String? = null
    var arcs = listOf<Arc>()

    private val arcPaint =
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            // Qualified because inside apply a bare strokeWidth would resolve to the Paint's own
            // property.
            strokeWidth = this@RoundStepMarkerView.strokeWidth
        }
    private val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = MaterialColors.getColor(this@RoundStepMarkerView, R.attr.colorBackgroundFloating)
        }
    private val textPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = context.resources.getDimensionPixelSize(R.dimen.round_marker_text_size).toFloat()
            color = MaterialColors.getColor(this@RoundStepMarkerView, R.attr.colorOnSurface)
            // A null typeface leaves the paint on the default font when the font resource is
            // missing.
            typeface = try {
                ResourcesCompat.getFont(context, R.font.source_sans_pro)
            } catch (_: Resources.NotFoundException) {
                null
            }
        }

    private val arcBounds = RectF(0f, 0f, 0f, 0f)
    private val circleBounds = RectF(0f, 0f, 0f, 0f)
    private val iconBounds = Rect(0, 0, 0, 0)

    override fun onDraw(canvas: Canvas) {
        if (arcs.isNotEmpty()) {
            // fillPaint is shared across draws, so a shadow set by an earlier draw without arcs
            // must be cleared here.
            fillPaint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            // Arcs start at the top of the circle (12 o'clock)
            arcs.forEach { (startAngle, sweepAngle, color) ->
                arcPaint.color = color
                // Android measures angles clockwise from 3 o'clock, so an arc with startAngle 90
                // is drawn from 360, which is the 3 o'clock position.
                canvas.drawArc(arcBounds, startAngle + 270f, sweepAngle, false, arcPaint)
            }
        } else {
            fillPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }
        // Drawn after the arcs and inset by strokeWidth, so the full 360-degree disc sits just
        // inside the ring.
        canvas.drawArc(circleBounds, 270f, 360f, true, fillPaint)

        label?.let { label ->
            canvas.run {
                save()
                // The layout is as wide as the view, so the text wraps and centres across the full
                // width; it is rebuilt on every draw.
                val layout = StaticLayout.Builder.obtain(label, 0, label.length, textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build()
                // Centres the text block vertically, e.g. a height of 48 and a layout of 20 shift
                // it down by 14.
                translate(
                    0f,
                    height / 2f - layout.height / 2f,
                )
                layout.draw(this)
                // Undoes the translation so the icon is drawn in view coordinates.
                restore()
            }
        }

        icon?.run {
            bounds = iconBounds
            draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets by half the stroke so the stroke stays inside the view, e.g. w=48 and stroke 4
        // give 2..46.
        arcBounds.set(
            strokeWidth / 2,
            strokeWidth / 2,
            w - strokeWidth / 2,
            h - strokeWidth / 2,
        )
        circleBounds.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth)
        // With w=48, stroke 4 and padding 8, the icon spans 12..36.
        iconBounds.set(
            circleBounds.left.toInt() + iconPadding,
            circleBounds.top.toInt() + iconPadding,
            circleBounds.right.toInt() - iconPadding,
            circleBounds.bottom.toInt() - iconPadding,
        )
    }

    fun setRoundStep(roundStepMarker: RoundMapViewModel.RoundStepMarker) {
        val roundSteps = roundStepMarker.roundSteps
        val grouped = roundStepMarker.grouped
        // Only the first step decides the type; an empty list gives null, which reaches the else
        // branch and changes nothing.
        val roundStep = roundSteps.firstOrNull()
        when (roundStep?.type) {
            DELIVERY, PICKUP -> {
                arcs = if (grouped) {
                    // Splits the ring evenly, e.g. three steps give 120-degree arcs starting at 0,
                    // 120 and 240.
                    val angleStep = 360f / roundSteps.size
                    roundSteps.mapIndexed { idx, it ->
                        Arc(
                            angleStep * idx,
                            angleStep,
                            context.getColor(it.parcel?.deliveryStatus?.getStatusColorRes() ?: R.color.failed),
                        )
                    }
                } else {
                    // With no arcs, onDraw draws the disc with a shadow instead.
                    listOf()
                }
                // A missing sequence leaves an empty label.
                label = roundStep?.sequence?.toString() ?: ""
            }
            CHARGING -> {
                // This branch sets only the icon; arcs and label keep any values from an earlier
                // call.
                icon = context.getTintedDrawable(
                    R.drawable.ic_bolt,
                    MaterialColors.getColor(this, R.attr.colorOnSurface),
                )
            }
            HUB, DRIVER -> {
                icon = context.getTintedDrawable(
                    R.drawable.ic_hub_24dp,
                    MaterialColors.getColor(this, R.attr.colorOnSurface),
                )
            }
            BREAK -> {
                icon = context.getTintedDrawable(
                    R.drawable.ic_cafe_24dp,
                    MaterialColors.getColor(this, R.attr.colorOnSurface),
                )
            }
            else -> {}
        }
        // Schedules onDraw so the new arcs, label or icon appear.
        invalidate()
    }

    /**
     * Angles are in degrees, clockwise from 12 o'clock; onDraw destructures the fields in this
     * declaration order.
     */
    data class Arc(
        val startAngle: Float,
        val sweepAngle: Float,
        @ColorInt val color: Int,
    )
}
