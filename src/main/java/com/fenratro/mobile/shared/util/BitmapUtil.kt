/*
 * Renders a RoundStepMarkerView into an ARGB_8888 bitmap on the Default dispatcher. It measures
 * the view when needed, lays it out at its measured size, then draws the background and the view
 * onto a canvas backed by the bitmap.
 */
package com.fenratro.mobile.shared.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.fenratro.mobile.feature.rounds.map.RoundStepMarkerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createBitmapFromView(
    view: RoundStepMarkerView,
    width: Int,
    height: Int
): Bitmap {
    return withContext(Dispatchers.Default) {
        // Remeasures with exact specs when the view has no measured size yet or when either
        // requested dimension is positive, so a call with 48 by 48 always sizes the view to 48 by
        // 48.
        if (view.measuredHeight == 0 || view.measuredWidth == 0 || width > 0 || height > 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The background is painted first so the view's own drawing lands on top of it.
        view.background?.draw(canvas)
        view.draw(canvas)
        bitmap
    }
}
