package com.fenratro.camerascanner.overlay

import android.graphics.Rect
import android.graphics.RectF
import android.util.Size

/**
 * getBoxRect and transformRect both return view coordinates, so their results can be compared
 * directly.
 */
interface BarcodeOverlay {

    /**
     * Stores the preview frame size so the overlay can map between the
     * camera feed and view coordinates.
     */
    fun setPreviewSize(previewSize: Size)

    /**
     * Provides the region of the overlay that frames the barcode.
     */
    fun getBoxRect(): RectF

    /**
     * Translates a rectangle from the preview coordinate system into the
     * view coordinate system.
     */
    fun transformRect(rect: Rect): RectF
}
