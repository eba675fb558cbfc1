/*
 * Non-brand roles for surfaces, text, icons and lines; lightColors maps border and disabled to one
 * Palette entry.
 */
package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color

data class NeutralColors(
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val icon: Color,
    val border: Color,
    val disabled: Color,
    val divider: Color
)
