package com.fenratro.library.scanner.controller

import android.content.Context
import com.fenratro.library.scanner.camera.CameraPreview

/**
 * A controller that a scanner viewport binds to: the viewport attaches to it and shows its camera
 * preview.
 */
interface ViewportBinding {
    /** The camera preview of the controller's sources; null when none shows one. */
    val preview: CameraPreview?

    /** A viewport was attached. */
    fun attach(context: Context)

    /** The attached viewport was resumed. */
    fun onViewportResumed(context: Context)
}
