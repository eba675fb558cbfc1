/*
 * Computes the Euclidean distance between two points, squaring each coordinate difference in
 * double precision.
 */
package com.fenratro.camerascanner.util

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

internal fun pointDistance(a: PointF, b: PointF): Float {
    return sqrt((b.x - a.x).toDouble().pow(2.0).toFloat() + (b.y - a.y).toDouble().pow(2.0).toFloat())
}
