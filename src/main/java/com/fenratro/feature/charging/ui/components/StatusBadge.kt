/*
 * Draws text as a pill-shaped badge with a caller-chosen background behind theme-styled label
 * text.
 */
package com.fenratro.feature.charging.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme

@Composable
fun StatusBadge(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Background comes before padding, so the color fills the padded area. The text color stays
    // the theme's primary whatever background is passed.
    Text(
        text = text,
        modifier = modifier
            .background(color, CircleShape)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        style = FenratroTheme.typography.label,
        color = FenratroTheme.colors.neutral.textPrimary,
    )
}
