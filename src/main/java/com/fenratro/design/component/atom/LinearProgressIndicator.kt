/*
 * Draws a determinate, full-width 8 dp bar in the brand primary color over a track of the same
 * color at 12 percent alpha.
 */
package com.fenratro.design.component.atom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import com.fenratro.design.theme.FenratroTheme

@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // Butt caps, zero gap and an empty stop indicator keep the bar one plain strip with no rounded
    // ends or end dot.
    androidx.compose.material3.LinearProgressIndicator(
        progress = { progress },
        modifier = modifier.fillMaxWidth().height(8.dp),
        color = FenratroTheme.colors.brand.primary,
        trackColor = FenratroTheme.colors.brand.primary.copy(alpha = 0.12f),
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}
