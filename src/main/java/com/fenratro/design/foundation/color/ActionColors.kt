package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color

/**
 * In lightColors, positive and negative reuse the delivered and failed status colors. primary and
 * secondary are the neutral button pairs: Neutral buttons use primary, other non-brand tones use
 * secondary.
 */
data class ActionColors(
    val positive: Color,
    val onPositive: Color,
    val negative: Color,
    val onNegative: Color,
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color
)
