/*
 * Presents bottom-sheet content in one of two ways, chosen by LocalDialogPresentation: as a
 * Material 3 ModalBottomSheet, or drawn in place as a full-size scrim with the content column
 * pinned to the bottom. Both branches share the same top-rounded shape, container colour and 60%
 * black scrim. The caller's modifier goes to the outermost element of whichever branch runs.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenratro.design.theme.FenratroTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetWindow(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Rounded on top only, the sheet sits flush with the bottom edge.
    val shapes = FenratroTheme.shapes.large.copy(
        bottomEnd = ZeroCornerSize,
        bottomStart = ZeroCornerSize,
    )
    val containerColor = FenratroTheme.colors.neutral.background
    val scrimColor = Color.Black.copy(alpha = 0.6f)

    when (LocalDialogPresentation.current) {
        // skipPartiallyExpanded = true opens the sheet straight to its full height instead of
        // stopping at a half-open state.
        DialogPresentation.Window -> ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = shapes,
            containerColor = containerColor,
            scrimColor = scrimColor,
            content = content,
        )

        // The scrim Box fills the available space, and BottomCenter alignment keeps the full-width
        // column against the bottom edge, which matches the flat bottom corners.
        DialogPresentation.Overlay -> Box(
            modifier = modifier
                .fillMaxSize()
                .background(scrimColor),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = containerColor,
                        shape = shapes,
                    ),
                content = content,
            )
        }
    }
}
