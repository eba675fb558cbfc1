/*
 * Shows dialog content either as a platform Dialog or, when LocalDialogPresentation is Overlay, as
 * a dimmed layer drawn over its parent's full size. The overlay reproduces the DialogProperties it
 * uses by hand. Taps on the scrim dismiss only if dismissOnClickOutside is set, and Back or Escape
 * dismiss only if dismissOnBackPress is set. usePlatformDefaultWidth becomes 16dp of horizontal
 * padding around the content.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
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
    when (LocalDialogPresentation.current) {
        DialogPresentation.Window -> Dialog(
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = content
        )
        // Drawn in place as a dimmed full-screen overlay instead of a platform window
        DialogPresentation.Overlay -> {
            val focusRequester = remember { FocusRequester() }
            // Focus is requested once, on entering composition, so the scrim's focusable node
            // holds focus and its onKeyEvent handler receives key presses.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { if (properties.dismissOnClickOutside) onDismissRequest() }
                )
                .onKeyEvent {
                    // Both the down and up events of Back or Escape are consumed, but dismissal
                    // runs only on KeyUp, so one press calls onDismissRequest once. Other keys, or
                    // any key when back dismissal is off, return false and pass on.
                    if (properties.dismissOnBackPress && (it.key == Key.Back || it.key == Key.Escape)) {
                        if (it.type == KeyEventType.KeyUp) onDismissRequest()
                        true
                    } else {
                        false
                    }
                }
                .focusRequester(focusRequester)
                .focusable(),
            contentAlignment = Alignment.Center
        ) {
            // An empty click handler here consumes taps on the content, so they never reach the
            // scrim's dismiss click.
            Box(
                modifier = (if (properties.usePlatformDefaultWidth) Modifier.padding(horizontal = 16.dp) else Modifier)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                content = { content() }
            )
        }
        }
    }
}
