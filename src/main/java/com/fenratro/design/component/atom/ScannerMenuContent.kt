/*
 * Builds composable lambdas for a scanner screen's method dropdown and camera viewport.
 * ScannerMenuContent emits one menu item per entry; a tap passes that entry to status and then
 * sets state to an empty string. ScannerViewportContent reads binding's preview and both
 * MutableStates inside the lambda, so the viewport recomposes when they change. It shows the
 * camera preview only when several conditions all hold, and shows statusContent for three
 * error-like statuses.
 */
package com.fenratro.design.component.atom

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.LifecycleOwner
import com.fenratro.design.foundation.color.NeutralColors
import com.fenratro.design.icon.DrawIcon
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.library.scanner.ScannerState
import com.fenratro.library.scanner.ScannerStatus
import com.fenratro.library.scanner.controller.DefaultScannerController
import com.fenratro.library.scanner.controller.ViewportBinding
import com.fenratro.library.scanner.ui.CameraPreviewView
import com.fenratro.library.scanner.ui.ScanArea
import com.fenratro.library.scanner.ui.ScanAreaOverlay
import com.fenratro.mobile.R
import com.fenratro.scannercommon.ScanMethod

/**
 * Menu content listing every entry of [source]; the entry equal to [target]
 * is marked as selected and gets a trailing check icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun ScannerMenuContent(
    source: List<String>,
    target: String,
    status: (String) -> Unit,
    internal: NeutralColors,
    state: MutableState<String>
): @Composable ColumnScope.() -> Unit = {
    for (item in source) {
        // Selection is plain string equality, so duplicate entries equal to target are all marked,
        // and a target matching no entry leaves no row selected.
        val isSelected = item == target
        DropdownMenuItem(
            text = {
                Text(
                    text = item,
                    style = FenratroTheme.typography.body,
                    color = internal.textPrimary
                )
            },
            onClick = {
                status(item)
                state.value = ""
            },
            modifier = Modifier.semantics { selected = isSelected },
            trailingIcon = if (isSelected) {
                {
                    // The check icon has no content description because the semantics modifier
                    // already reports the row as selected to accessibility services.
                    DrawIcon(
                        iconRes = R.drawable.design_ic_check_24dp,
                        contentDescription = null,
                        tint = internal.textPrimary
                    )
                }
            } else {
                // Unselected rows get no trailing slot at all, unlike ChoiceRow, which keeps its
                // icon but makes it transparent.
                null
            },
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    }
}

/**
 * Viewport content showing the camera preview and scan area while the camera
 * is the active scan method, and [statusContent] when the permission is missing,
 * no scan method is available or scanning failed.
 */
internal fun ScannerViewportContent(
    binding: ViewportBinding,
    owner: LifecycleOwner,
    statusContent: @Composable (ScannerStatus) -> Unit,
    isActive: MutableState<Boolean>,
    state: MutableState<ScannerState>
): @Composable BoxScope.() -> Unit = {
    val cameraPreview = (binding as DefaultScannerController).preview
    if (isActive.value &&
        state.value.currentMethod == ScanMethod.CAMERA &&
        state.value.status != ScannerStatus.PermissionMissing &&
        cameraPreview != null
    ) {
        // The overlay is composed after the preview so it draws on top within the Box.
        CameraPreviewView(cameraPreview, owner)
        ScanAreaOverlay(ScanArea.WHOLE_VIEW)
    }
    val status = state.value.status
    if (status == ScannerStatus.PermissionMissing ||
        status == ScannerStatus.NoMethodAvailable ||
        status is ScannerStatus.Failed
    ) {
        // This check is independent of the preview block, so with NoMethodAvailable or Failed the
        // preview can still show beneath this content if the other conditions hold.
        statusContent(state.value.status)
    }
}
