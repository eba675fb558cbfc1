/*
 * Brand color with its content color and its highlighted and disabled variants.
 */
package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color

data class BrandColors(
    val primary: Color,
    val onPrimary: Color,
    val primaryHighlighted: Color,
    val primaryDisabled: Color
)
