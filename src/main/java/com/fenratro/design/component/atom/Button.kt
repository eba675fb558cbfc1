/*
 * Provides the design system button: the tone picks a container and content color pair, the style
 * picks a filled, outlined or text Material button, and the size sets minimum height and padding.
 * Style and size default to LocalButtonStyle and LocalButtonSize, so a surrounding provider can
 * set them for a whole subtree. All three branches share one shape, modifier, padding and content
 * block.
 */
package com.fenratro.design.component.atom

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.fenratro.design.icon.DrawIcon
import com.fenratro.design.icon.FenratroIcon
import com.fenratro.design.theme.FenratroTheme
import androidx.compose.material3.Button as FilledButton

/**
 * Represents CompositionLocal with an ButtonSize fragment.
 */
val LocalButtonSize = compositionLocalOf { ButtonSize.FlatFull }

/**
 * Represents CompositionLocal with an ButtonStyle fragment.
 */
val LocalButtonStyle = compositionLocalOf { ButtonStyle.Filled }

/**
 * Shared by every style; the 20 dp radius on all four corners gives the shape used in each branch
 * below.
 */
private val cornerRadius = 20.dp
private val borderWidth = 1.dp

/**
 * Design system button; colors come from [tone], the container from [style].
 */
@Composable
fun Button(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = LocalButtonStyle.current,
    tone: ButtonTone = ButtonTone.Brand,
    size: ButtonSize = LocalButtonSize.current,
    enabled: Boolean = true,
    icon: FenratroIcon? = null,
) {
    val colors = FenratroTheme.colors
    // Brand and Neutral pick their pair explicitly, and every other tone falls back to the
    // secondary action colors. Outlined and text styles use only the first color, as their content
    // color.
    val (container, content) = when (tone) {
        ButtonTone.Brand -> colors.brand.primary to colors.brand.onPrimary
        ButtonTone.Neutral -> colors.action.primary to colors.action.onPrimary
        else -> colors.action.secondary to colors.action.onSecondary
    }
    // The disabled color ignores tone, so a disabled Neutral button also uses the brand disabled
    // color.
    val disabledContainer = colors.brand.primaryDisabled
    val newShape = RoundedCornerShape(cornerRadius)
    val newModifier = modifier
        .defaultMinSize(minHeight = size.minHeight)
    // Only Regular gets 24 dp horizontal and 8 dp vertical padding; any other size, including the
    // default FlatFull, gets 16 dp and 4 dp.
    val newPadding = when (size) {
        ButtonSize.Regular -> PaddingValues(
            24.dp,
            8.dp,
            24.dp,
            8.dp
        )

        else -> PaddingValues(
            16.dp,
            4.dp,
            16.dp,
            4.dp
        )
    }

    // An icon, when given, is drawn before the label with a spacer between them, and it has a null
    // content description.
    val buttonContent: @Composable RowScope.() -> Unit = {
        if (icon != null) {
            DrawIcon(iconRes = icon.resId, contentDescription = null)
            FenratroSpacer(16)
        }
        Text(text = label)
    }

    when (style) {
        ButtonStyle.Outlined, ButtonStyle.OutlinedNeutral -> {
            val newColors = ButtonDefaults.outlinedButtonColors(
                contentColor = container,
                disabledContentColor = disabledContainer
            )

            // First match wins, so a disabled OutlinedNeutral button gets the brand disabled
            // border, not the neutral border.
            val newBorderColor = when {
                !enabled -> colors.brand.primaryDisabled
                style == ButtonStyle.OutlinedNeutral -> colors.neutral.border
                else -> container
            }
            val newBorder = BorderStroke(
                width = borderWidth,
                brush = SolidColor(newBorderColor)
            )

            OutlinedButton(
                onClick = onClick,
                modifier = newModifier,
                enabled = enabled,
                shape = newShape,
                colors = newColors,
                border = newBorder,
                contentPadding = newPadding,
                content = buttonContent
            )
        }

        // When disabled, the label is drawn in brand onPrimary over the brand disabled container,
        // whatever the tone.
        ButtonStyle.Filled -> {
            val newColors = ButtonDefaults.buttonColors(
                containerColor = container,
                contentColor = content,
                disabledContainerColor = disabledContainer,
                disabledContentColor = colors.brand.onPrimary
            )

            FilledButton(
                onClick = onClick,
                modifier = newModifier,
                enabled = enabled,
                shape = newShape,
                colors = newColors,
                contentPadding = newPadding,
                content = buttonContent
            )
        }

        else -> {
            // Every style other than the two outlined ones and Filled lands here, as a borderless
            // text button.
            val newColors = ButtonDefaults.textButtonColors(
                contentColor = container,
                disabledContentColor = disabledContainer
            )

            TextButton(
                onClick = onClick,
                modifier = newModifier,
                enabled = enabled,
                shape = newShape,
                colors = newColors,
                contentPadding = newPadding,
                content = buttonContent
            )
        }
    }

}
