/*
 * Builds a titled form dialog in which DialogWindow hosts a body from DialogSurfaceContent showing
 * the title, the caller's fields and one primary button. The button only calls onPrimaryAction, so
 * closing the dialog after it is up to the caller. onDismiss fires for back presses and outside
 * taps.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.Text
import com.fenratro.design.foundation.Spacing
import com.fenratro.design.theme.FenratroTheme

@Composable
public fun FormDialog(
    title: String,
    primaryActionLabel: String,
    onPrimaryAction: () -> Unit,
    onDismiss: () -> Unit,
    isPrimaryActionEnabled: Boolean,
    content: @Composable () -> Unit
) {
    val spacing = FenratroTheme.spacing
    // Turning off usePlatformDefaultWidth leaves the width to the body's own 16dp horizontal
    // padding and DialogSurface's full width, in both presentation modes. The other properties
    // keep their defaults, so back presses and outside taps still dismiss.
    DialogWindow(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        // DialogSurfaceContent is the composable body of the dialog surface.
        content = DialogSurfaceContent(
            content,
            spacing,
            title,
            primaryActionLabel,
            onPrimaryAction,
            isPrimaryActionEnabled
        )
    )
}

/**
 * Dialog body in this order: label, a large gap, the caller's content, a medium gap, then a
 * full-width filled button that follows enabled.
 */
private fun DialogSurfaceContent(
    content: @Composable () -> Unit,
    spacing: Spacing,
    label: String,
    buttonText: String,
    onClick: () -> Unit,
    enabled: Boolean
): @Composable () -> Unit = {
    DialogSurface(Modifier.padding(horizontal = 16.dp)) {
        Text(label, style = FenratroTheme.typography.body, color = FenratroTheme.colors.neutral.textPrimary)
        // Gap sizes come from the Spacing captured in FormDialog, while the text style and colors
        // are read from the theme inside the lambda.
        Spacer(Modifier.height(spacing.large))
        content()
        Spacer(Modifier.height(spacing.medium))
        Button(buttonText, onClick, Modifier.fillMaxWidth(), ButtonStyle.Filled, enabled = enabled)
    }
}
