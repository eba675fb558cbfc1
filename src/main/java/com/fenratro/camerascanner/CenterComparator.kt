/*
 * Orders barcodes by the distance from their bounding-box centre to the given point, nearest
 * first, so BarcodeCamera can take the first after sorting.
 */
package com.fenratro.camerascanner

import android.graphics.PointF
import com.google.mlkit.vision.barcode.common.Barcode
import com.fenratro.camerascanner.util.pointDistance

class CenterComparator(private val center: PointF) : Comparator<Barcode> {
    override fun compare(p0: Barcode, p1: Barcode): Int {
        val p0BoundingBox = p0.boundingBox
        // Every compared barcode needs a bounding box; a null box throws IllegalStateException out
        // of the sort.
        checkNotNull(p0BoundingBox) {
            "$p0 should be filtered out since boundingBox is null"
        }
        val p0Center = PointF(p0BoundingBox.exactCenterX(), p0BoundingBox.exactCenterY())
        val p0Distance = pointDistance(p0Center, center)

        val p1BoundingBox = p1.boundingBox
        checkNotNull(p1BoundingBox) {
            "$p1 should be filtered out since boundingBox is null"
        }
        val p1Center = PointF(p1BoundingBox.exactCenterX(), p1BoundingBox.exactCenterY())
        val p1Distance = pointDistance(p1Center, center)
        return p0Distance.compareTo(p1Distance)
    }
}
