/*
 * Shows a centred message in the camera's place on the QR screen when no preview can be shown: one
 * text when the camera failed to start, another while its permission is missing. Both public
 * composables pass their text to FallbackMessage, which lays it out with an optional action. Only
 * the permission variant supplies an action: a button that sends AllowCameraTapped or
 * OpenSettingsTapped through onEvent, so the caller decides what the tap does.
 */
package com.fenratro.shared.contactless.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R
import com.fenratro.shared.contactless.presentation.UiEvent
import com.fenratro.shared.contactless.presentation.UiPermissionRequestMethod

/** Shown in place of the camera when it could not be started. */
@Composable
fun CameraFallback(modifier: Modifier) {
    FallbackMessage(stringResource(R.string.contactless_qr_camera_failed), modifier)
}

/**
 * Shown in place of the camera while its permission is missing, with the way it can still be
 * asked for: the system dialog, the app settings, or (null) no action.
 */
@Composable
fun PermissionRequestAction(
    method: UiPermissionRequestMethod?,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier,
) {
    FallbackMessage(stringResource(R.string.camera_permission_denied_scan_rationale), modifier) {
        // The when covers both enum values and null, so a new request method will not compile
        // until it gets a branch here. With null, the message stands without a button.
        when (method) {
            UiPermissionRequestMethod.DIALOG -> Button(
                label = stringResource(R.string.allow),
                onClick = { onEvent(UiEvent.AllowCameraTapped) },
            )
            UiPermissionRequestMethod.SETTINGS -> Button(
                label = stringResource(R.string.go_to_settings),
                onClick = { onEvent(UiEvent.OpenSettingsTapped) },
            )
            null -> Unit
        }
    }
}

@Composable
private fun FallbackMessage(
    message: String,
    modifier: Modifier,
    action: @Composable () -> Unit = {},
) {
    val spacing = FenratroTheme.spacing
    // fillMaxSize with spacedBy and CenterVertically keeps the message and any button together in
    // the middle of the area, a large gap apart.
    Column(
        modifier = modifier.fillMaxSize().padding(spacing.extraLarge),
        verticalArrangement = Arrangement.spacedBy(spacing.large, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = FenratroTheme.colors.neutral.textPrimary,
            textAlign = TextAlign.Center,
        )
        action()
    }
}
