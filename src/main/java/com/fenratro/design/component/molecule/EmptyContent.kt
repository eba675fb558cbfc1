package com.fenratro.design.component.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.LocalButtonStyle
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme

/**
 * A centered empty-state placeholder that shows a message and an optional
 * action slot.
 *
 * The action is only rendered when the [content] lambda is non-null. It is
 * composed with a [LocalButtonStyle] override that switches to
 * [ButtonStyle.Plain].
 *
 * @param text Descriptive message shown above the action.
 * @param modifier Applied to the outer [androidx.compose.foundation.layout.Column].
 * @param content Optional action slot rendered below the text.
 */
@Composable
fun EmptyContent(
    text: String,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    val spacing = FenratroTheme.spacing
    val neutral = FenratroTheme.colors.neutral
    // Extra-large padding is added on every side, after the caller's modifier.
    Column(
        modifier = modifier.padding(spacing.extraLarge),
        verticalArrangement = Arrangement.spacedBy(spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            style = FenratroTheme.typography.body,
            color = neutral.textSecondary,
            textAlign = TextAlign.Center
        )

        if (content != null) {
            // Only the button style is overridden, so button size still comes from the enclosing
            // provider.
            CompositionLocalProvider(
                LocalButtonStyle provides ButtonStyle.Plain
            ) {
                content()
            }
        }
    }
}
