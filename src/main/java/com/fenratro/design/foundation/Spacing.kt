package com.fenratro.design.foundation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Steps double up to medium, then grow by 8 dp: 4, 8, 16, 24, 32. space12 sits between small and
 * medium.
 */
data class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val space12: Dp = 12.dp
)
