package com.fenratro.design.component.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
public fun DialogWindow(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // The presentation is read from the composition, so one provider switches every DialogWindow
    // below it.
    when (LocalDialogPresentation.current) {
        DialogPresentation.Window -> Dialog(
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = content
        )
        // Drawn in place as a dimmed full-screen overlay instead of a platform window
        DialogPresentation.Overlay -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center
        ) {
            // Here usePlatformDefaultWidth only adds a 16dp horizontal inset. When it is false,
            // content may span the full overlay width.
            Box(
                modifier = if (properties.usePlatformDefaultWidth) Modifier.padding(horizontal = 16.dp) else Modifier,
                content = { content() }
            )
        }
    }
}
