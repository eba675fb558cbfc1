/*
 * Draws a horizontal divider in the theme's neutral divider color, with its thickness taken from
 * the chosen DividerThickness height.
 */
package com.fenratro.design.component.atom

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenratro.design.theme.FenratroTheme

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: DividerThickness = DividerThickness.Regular,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness.height,
        color = FenratroTheme.colors.neutral.divider,
    )
}
