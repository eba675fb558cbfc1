/*
 * Covers its whole area with a translucent background and a centred progress indicator. It
 * swallows all pointer input, so the content beneath cannot be touched while it is shown.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.fenratro.design.component.atom.ProgressIndicator
import com.fenratro.design.theme.FenratroTheme

@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(FenratroTheme.colors.neutral.background.copy(alpha = 0.7f))
            // Consume every pointer event so the content underneath stays untouchable.
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    // The loop ends only when the pointerInput coroutine is cancelled, which
                    // happens when the overlay leaves composition. The Unit key keeps the handler
                    // from restarting on recomposition.
                    while (true) {
                        awaitPointerEvent().changes.forEach { it.consume() }
                    }
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        ProgressIndicator()
    }
}
