package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color

/**
 * In lightColors, positive and negative reuse the delivered and failed status colors.
 */
data class ActionColors(
    val positive: Color,
    val onPositive: Color,
    val negative: Color,
    val onNegative: Color
)
