package com.fenratro.design.component.organism

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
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
    // With usePlatformDefaultWidth = false, the dialog is not held to the platform width. Other
    // properties keep their defaults, so back press and outside taps still call onDismiss in
    // Dialog mode.
    DialogWindow(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        // DialogSurfaceContent is the compiled composable body of the dialog surface.
        content = DialogSurfaceContent(
            content as Function2<Any?, Any?, Any?>,
            spacing,
            title,
            primaryActionLabel,
            onPrimaryAction,
            isPrimaryActionEnabled
        ) as @Composable () -> Unit
    )
}
