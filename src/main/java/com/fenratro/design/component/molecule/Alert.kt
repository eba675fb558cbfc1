package com.fenratro.design.component.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenratro.design.component.atom.ButtonSize
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.LocalButtonSize
import com.fenratro.design.component.atom.LocalButtonStyle
import com.fenratro.design.component.atom.Text
import com.fenratro.design.icon.DrawIcon
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R

/**
 * A contextual alert with a leading icon, message, and an optional action slot.
 *
 * The icon and background color are selected based on [style]. If provided,
 * [content] is composed with [ButtonStyle.Plain] and [ButtonSize.Small]
 * provided as the button defaults.
 *
 * @param text The alert message.
 * @param modifier Applied to the outer [Row] container.
 * @param style The semantic style that drives both the background color and
 *   the leading icon (info, alert, or warning).
 * @param content Optional action slot rendered after the text.
 *
 * @see AlertStyle
 */
@Composable
fun Alert(
    text: String,
    modifier: Modifier = Modifier,
    style: AlertStyle = AlertStyle.Warning,
    content: (@Composable () -> Unit)? = null
) {
    val spacing = FenratroTheme.spacing
    val alert = FenratroTheme.colors.alert
    val contentColor = alert.onContainer
    // Both whens are exhaustive over AlertStyle, so a new style must be added to each.
    val containerColor = when (style) {
        AlertStyle.Info -> alert.helperTextContainer
        AlertStyle.Alert -> alert.errorContainer
        AlertStyle.Warning -> alert.warningContainer
    }
    val icon = when (style) {
        AlertStyle.Info -> R.drawable.design_ic_info_24dp
        AlertStyle.Alert -> R.drawable.design_ic_alert_24dp
        AlertStyle.Warning -> R.drawable.design_ic_warning_24dp
    }
    // Background comes before padding, so the shaped color fills the padded area as well.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor, FenratroTheme.shapes.medium)
            .padding(spacing.medium),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(spacing.small)
    ) {
        // The outer Row is top-aligned, so the icon stays level with the first line when the text
        // wraps.
        DrawIcon(
            iconRes = icon,
            contentDescription = null,
            tint = contentColor
        )

        // Takes the width left after the icon and centers the text and action against each other.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.small)
        ) {
            // Weight makes the text fill the leftover width, which pushes the action to the
            // trailing edge.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = FenratroTheme.typography.body,
                color = contentColor
            )

            if (content != null) {
                // These defaults reach only the action slot. Buttons there that set no explicit
                // style or size get Plain and Small.
                CompositionLocalProvider(
                    LocalButtonStyle provides ButtonStyle.Plain,
                    LocalButtonSize provides ButtonSize.Small
                ) {
                    content()
                }
            }
        }
    }
}
