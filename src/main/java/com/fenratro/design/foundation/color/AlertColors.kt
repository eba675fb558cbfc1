/*
 * Background colors for helper, warning and error boxes, sharing one content color.
 */
package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color

data class AlertColors(
    val helperTextContainer: Color,
    val warningContainer: Color,
    val errorContainer: Color,
    val onContainer: Color
)
