package com.fenratro.library.scanner.ui

import com.fenratro.library.scanner.camera.Box

/**
 * Where in the viewport codes are read: anywhere in the view, or only inside the centred frame that
 * the viewport draws (a square of 70% of the view's shorter side).
 */
enum class ScanArea {
    WHOLE_VIEW,
    CENTER_FRAME;

    /**
     * Whether a code with bounds [candidateBound] lies inside this area of a view of [preferredSize]
     * (width to height, in the same pixels). Without a view size nothing is inside. Edges count as
     * inside.
     */
    fun isSufficient(candidateBound: Box, preferredSize: Pair<*, *>?): Boolean {
        val width = (preferredSize?.first as? Number)?.toFloat() ?: return false
        val height = (preferredSize.second as? Number)?.toFloat() ?: return false
        val area = when (this) {
            WHOLE_VIEW -> Box(0f, 0f, width, height)
            CENTER_FRAME -> {
                val side = minOf(width, height) * 0.7f
                val left = (width - side) / 2f
                val top = (height - side) / 2f
                Box(left, top, left + side, top + side)
            }
        }
        return candidateBound.left >= area.left && candidateBound.top >= area.top &&
            candidateBound.right <= area.right && candidateBound.bottom <= area.bottom
    }
}
