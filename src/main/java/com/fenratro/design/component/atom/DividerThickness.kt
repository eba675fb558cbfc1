package com.fenratro.design.component.atom

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Line heights of a Divider: Hairline is one physical pixel.
 */
enum class DividerThickness(val height: Dp) {
    Hairline(Dp.Hairline),
    Regular(1.dp),
}
