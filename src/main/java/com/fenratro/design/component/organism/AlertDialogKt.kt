/*
 * Shows a modal dialog with an optional title, optional body text and one of two button layouts.
 * AlertDialog passes onDismiss to DialogWindow and stacks its texts in a padded Surface. It then
 * hands the labels and callbacks to DialogButtonRow or DialogButtonColumn. The row puts plain
 * buttons side by side at the end edge. The column puts a full-width outlined dismiss button above
 * a filled confirm button. In both layouts the dismiss button appears only when dismissLabel is
 * non-null, and it always comes before confirm.
 */
@file:JvmName("AlertDialogKt")

package com.fenratro.design.component.organism

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme

/**
 * onCustomAction defaults to onDismiss, so the dismiss button and closing the window run the same
 * lambda unless a caller passes a different one; passing null for actions draws no buttons at all.
 */
@Composable
fun AlertDialog(
    title: String? = null,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    dismissLabel: String? = null,
    onCustomAction: () -> Unit = onDismiss,
    actions: AlertDialogActions? = AlertDialogActions.Inline,
) {
    val spacing = FenratroTheme.spacing
    val dialogColors = FenratroTheme.colors.neutral

    // The window gets onDismiss, while the dismiss button gets onCustomAction, so the two can
    // differ.
    DialogWindow(onDismiss) {
        Surface(
            shape = FenratroTheme.shapes.medium,
            color = dialogColors.surface,
            modifier = modifier.wrapContentSize(),
        ) {
            // spacedBy adds space12 between every child, including the Spacer, so the gap above
            // the buttons is space12 + medium + space12 when any text is shown.
            Column(
                modifier = Modifier.padding(spacing.medium),
                verticalArrangement = Arrangement.spacedBy(spacing.space12),
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title skips the Text and its spacing entirely, so the body text moves up
                // to the top.
                if (title != null) {
                    Text(
                        text = title,
                        style = FenratroTheme.typography.title,
                    )
                }
                if (text != null) {
                    Text(
                        text = text,
                        style = FenratroTheme.typography.body,
                        color = dialogColors.textSecondary,
                    )
                }
                // This spacer still renders when both title and text are null, leaving blank space
                // above the buttons.
                Spacer(modifier = Modifier.height(spacing.medium))
                // Any value other than Inline or Stacked, including null, falls to the empty
                // branch and draws no buttons.
                when (actions) {
                    AlertDialogActions.Inline -> DialogButtonRow(
                        confirmLabel = confirmLabel,
                        onConfirm = onConfirm,
                        dismissLabel = dismissLabel,
                        onDismiss = onCustomAction,
                    )
                    AlertDialogActions.Stacked -> DialogButtonColumn(
                        confirmLabel = confirmLabel,
                        onConfirm = onConfirm,
                        dismissLabel = dismissLabel,
                        onDismiss = onCustomAction,
                    )
                    else -> {
                    }
                }
            }
        }
    }
}

@Composable
internal fun DialogButtonRow(
    confirmLabel: String,
    onConfirm: () -> Unit,
    dismissLabel: String?,
    onDismiss: () -> Unit,
) {
    // Alignment.End packs both buttons against the end edge with 8dp between them, and the dismiss
    // button comes first, so it sits before confirm.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (dismissLabel != null) {
            Button(
                onClick = onDismiss,
                label = dismissLabel,
                style = ButtonStyle.Plain,
            )
        }
        Button(
            onClick = onConfirm,
            label = confirmLabel,
            style = ButtonStyle.Plain,
        )
    }
}

@Composable
internal fun DialogButtonColumn(
    confirmLabel: String,
    onConfirm: () -> Unit,
    dismissLabel: String?,
    onDismiss: () -> Unit,
) {
    // Both buttons fill the width and sit 16dp apart, with dismiss above confirm.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        if (dismissLabel != null) {
            Button(
                onClick = onDismiss,
                label = dismissLabel,
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.OutlinedNeutral,
            )
        }
        // Confirm alone uses the Filled style in this layout, and it is always drawn last.
        Button(
            onClick = onConfirm,
            label = confirmLabel,
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Filled,
        )
    }
}
