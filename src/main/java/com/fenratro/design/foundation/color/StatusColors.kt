/*
 * One color per status, each taken in lightColors from the same-named Palette entry.
 */
package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color

data class StatusColors(
    val pending: Color,
    val prepared: Color,
    val inDelivery: Color,
    val delivered: Color,
    val partiallyDelivered: Color,
    val failed: Color,
    val pickedUp: Color,
    val arrived: Color
)
