/*
 * Wraps the Material icon button so the icon is drawn in the caller's color when enabled and in
 * the theme's neutral disabled color otherwise, with no container fill in either state.
 */
package com.fenratro.design.component.atom

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenratro.design.theme.FenratroTheme
import androidx.compose.material3.IconButton as MaterialIconButton

/**
 * Icon button drawing [iconId] in [color], using the neutral disabled color when not enabled.
 */
@Composable
@JvmName("IconButton")
fun IconButton(
    iconId: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = LocalContentColor.current,
    size: IconButtonSize = IconButtonSize.Regular,
) {
    // Regular leaves sizing to the Material default and the caller's modifier; any other size
    // appends a fixed 56 dp square.
    val newModifier = when (size) {
        IconButtonSize.Regular -> modifier
        else -> modifier.size(56.dp)
    }
    val disabledColor = FenratroTheme.colors.neutral.disabled
    // Unspecified container colors in both states leave the button without a background fill.
    val unspecified = Color.Unspecified

    MaterialIconButton(
        onClick = onClick,
        modifier = newModifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = unspecified,
            contentColor = color,
            disabledContainerColor = unspecified,
            disabledContentColor = disabledColor,
        )
    ) {
        // iconId is passed to painterResource, so it must name a drawable resource.
        Icon(painter = painterResource(iconId), contentDescription = contentDescription)
    }
}
