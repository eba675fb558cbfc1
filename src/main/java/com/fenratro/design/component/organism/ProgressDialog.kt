/*
 * Shows a message beside a progress indicator in a rounded panel inside a DialogWindow that the
 * user cannot close.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import com.fenratro.design.component.atom.ProgressIndicator
import com.fenratro.design.theme.FenratroTheme

@Composable
fun ProgressDialog(
    message: String,
    modifier: Modifier = Modifier,
) {
    // The empty onDismissRequest, together with back-press and outside-click dismissal switched
    // off, means the dialog stays until the caller stops composing ProgressDialog.
    DialogWindow(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // The caller's modifier styles the panel Row rather than the dialog window. The background
        // is applied before the padding, so the padding sits inside the rounded panel.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(FenratroTheme.spacing.medium),
            modifier = modifier
                .background(
                    color = FenratroTheme.colors.neutral.background,
                    shape = FenratroTheme.shapes.large,
                )
                .padding(FenratroTheme.spacing.large),
        ) {
            ProgressIndicator()

            Text(text = message)
        }
    }
}
