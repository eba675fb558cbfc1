package com.fenratro.design.component.atom

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Button heights; Button applies [minHeight] as the minimum height of every button.
 */
enum class ButtonSize(val minHeight: Dp) {
    FlatFull(56.dp),
    Regular(48.dp),
    Small(32.dp),
}
