/*
 * Lays out the caller's content in a full-width column, painted with the theme's neutral surface
 * color in its large shape, with 24dp padding inside.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenratro.design.theme.FenratroTheme

@Composable
public fun DialogSurface(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = FenratroTheme.colors
    val shape = FenratroTheme.shapes.large
    // The caller's modifier comes first, so any padding it adds sits outside the painted
    // background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colors.neutral.surface, shape = shape)
            .padding(24.dp),
        content = content
    )
}
