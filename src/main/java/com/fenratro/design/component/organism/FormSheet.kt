/*
 * Builds a form inside a bottom sheet: a header with title, subtitle and a close button, then the
 * caller's content, then a full-width submit button. The close button and the sheet's own dismiss
 * request both call onDismiss. onSubmit only runs the callback and leaves closing the sheet to the
 * caller.
 */
package com.fenratro.design.component.organism

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenratro.design.theme.FenratroTheme

@Composable
fun FormSheet(
    title: String,
    subtitle: String,
    submitLabel: String,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isSubmitEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val spacing = FenratroTheme.spacing

    // The caller's modifier goes to the sheet itself, while the inner layout uses fresh modifiers,
    // so the caller does not size the padded column.
    SheetWindow(onDismissRequest = onDismiss, modifier = modifier) {
        Column(
            modifier = Modifier.padding(spacing.large),
            verticalArrangement = Arrangement.spacedBy(spacing.medium),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Weight 1f gives the text column all the width left after the close button, so
                // long titles wrap instead of pushing the button off the row.
                Column(
                    verticalArrangement = Arrangement.spacedBy(spacing.extraSmall),
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = title)
                    Text(text = subtitle)
                }

                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }

            // The caller's content sits between header and button and gets the same medium spacing
            // as them from the parent column.
            content()

            // When isSubmitEnabled is false, the button is drawn disabled and onSubmit is not
            // called.
            Button(
                onClick = onSubmit,
                enabled = isSubmitEnabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = submitLabel)
            }
        }
    }
}
