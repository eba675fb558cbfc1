package com.fenratro.library.scanner.camera

import androidx.camera.view.PreviewView
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import com.fenratro.library.scanner.ui.ScanArea

/**
 * Optional capability of a camera [com.fenratro.scannercommon.ScanSource]
 * that shows a live camera preview.
 */
interface CameraPreview {
    /** Shows the preview in [view], bound to [owner]. */
    fun attach(view: PreviewView, owner: LifecycleOwner)

    /** [view] no longer shows the preview. */
    fun detach(view: PreviewView)

    /** Codes count only inside [scanArea]. */
    fun updateScanArea(scanArea: ScanArea)

    /** The preview view's size changed. */
    fun onViewSizeChanged(size: IntSize)
}
