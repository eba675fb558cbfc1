package com.fenratro.design.foundation.typography

import androidx.compose.ui.text.TextStyle

/**
 * Text roles read through FenratroTheme.typography; each field holds one complete TextStyle.
 */
data class Typography(
    val headline: TextStyle,
    val action: TextStyle,
    val title: TextStyle,
    val body: TextStyle,
    val label: TextStyle
)
