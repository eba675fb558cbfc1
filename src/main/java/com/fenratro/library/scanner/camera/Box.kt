package com.fenratro.library.scanner.camera

/** Pixel-space rectangle. */
data class Box(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
