/*
 * Draws a circular floating action button holding a flash icon followed by a label. The style and
 * the nullable enabled flag together pick the container and content colors, and the style alone
 * picks the elevation. When enabled is not null, it also becomes the selected semantics property;
 * it does not change click handling.
 */
package com.fenratro.design.component.atom

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.fenratro.design.foundation.color.Palette
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R
import androidx.compose.material3.FloatingActionButton as MaterialFloatingActionButton

/**
 * Circular floating action button showing the flash icon and [label];
 * its colors depend on [style] and on whether [enabled] is true.
 */
@Composable
fun FloatingActionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    style: FloatingActionButtonStyle,
    enabled: Boolean?,
) {
    // Null counts as not enabled for colors, while the semantics step below skips null entirely.
    val isEnabled = enabled == true
    val brand = FenratroTheme.colors.brand
    // Filled swaps the brand pair: enabled draws brand primary content on an onPrimary container,
    // and not enabled draws the reverse.
    val (container, content) = if (style == FloatingActionButtonStyle.Filled) {
        if (isEnabled) brand.onPrimary to brand.primary
        else brand.primary to brand.onPrimary
    } else {
        // Other styles use fixed palette colors, with a grey container at 0.56 alpha when not
        // enabled.
        if (isEnabled) Palette.Mint to Palette.Black
        else Palette.Grey.copy(alpha = 0.56f) to Palette.Mint
    }

    val newModifier = if (enabled != null) modifier.semantics { selected = enabled }
    else modifier

    val newShape = CircleShape

    // Only Filled keeps the default Material elevation; other styles pass zero for all four
    // elevation values.
    val newElevation = when (style) {
        FloatingActionButtonStyle.Filled -> FloatingActionButtonDefaults.elevation()
        else -> FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
    }

    MaterialFloatingActionButton(
        onClick = onClick,
        modifier = newModifier,
        shape = newShape,
        containerColor = container,
        contentColor = content,
        elevation = newElevation
    ) {
        Row {
            Icon(
                painter = painterResource(id = R.drawable.design_ic_flash_on_24dp),
                contentDescription = null
            )
            Text(label)
        }
    }
}
