package com.fenratro.shared.contactless.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.Divider
import com.fenratro.design.component.atom.DividerThickness
import com.fenratro.design.component.atom.FloatingActionButton
import com.fenratro.design.component.atom.FloatingActionButtonStyle
import com.fenratro.design.component.atom.LinearProgressIndicator
import com.fenratro.design.component.atom.Text
import com.fenratro.design.component.atom.IconButton
import com.fenratro.design.component.organism.AlertDialog
import com.fenratro.design.component.organism.TopAppBar
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.library.permission.android.PermissionEffects
import com.fenratro.library.scanner.ScannerStatus
import com.fenratro.library.scanner.ui.ScannerViewport
import com.fenratro.mobile.R
import com.fenratro.shared.contactless.presentation.ContactlessQrScreenState
import com.fenratro.shared.contactless.presentation.ContactlessQrViewModel
import com.fenratro.shared.contactless.presentation.NavigationEvent
import com.fenratro.shared.contactless.presentation.UiCodePurpose
import com.fenratro.shared.contactless.presentation.UiEvent
import com.fenratro.shared.contactless.presentation.UiOverlay
import com.fenratro.shared.contactless.presentation.UiQrStage
import com.fenratro.shared.contactless.presentation.UiSkipReason
import com.fenratro.shared.contactless.presentation.UiTorch
import com.fenratro.shared.contactless.ui.components.CameraFallback
import com.fenratro.shared.contactless.ui.components.PermissionRequestAction
import com.fenratro.shared.contactless.ui.components.SkipReasonSheet

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The Contactless QR code scanner screen, as a self-contained Compose UI.
 *
 * It binds its own [ContactlessQrViewModel] (reached via Koin) — [model] defaults to obtaining one.
 *
 * @param name passed, together with [purpose], as a parameter of the view model
 * @param purpose whether this scan confirms delivery or replaces a pickup code
 * @param progress the value of the progress bar under the top bar, or `null` to hide it
 * @param onBack invoked when the view model navigates back
 * @param onConfirmed invoked once the code is confirmed
 * @param onSkipped invoked once the stop is skipped, with the user's reason
 */
@Composable
public fun ContactlessQrScreen(
    name: String,
    purpose: UiCodePurpose,
    progress: Float?,
    onBack: () -> Unit,
    onConfirmed: () -> Unit,
    onSkipped: (UiSkipReason) -> Unit,
    modifier: Modifier = Modifier,
    model: ContactlessQrViewModel = koinViewModel { parametersOf(name, purpose) },
) {
    // Collection pauses while the lifecycle is below STARTED; the last collected state is kept
    // meanwhile.
    val state by model.screenState.collectAsStateWithLifecycle()

    // Permission handling is composed only during the scan stage, so it leaves composition and
    // stops as soon as the stage changes.
    if (state.stage == UiQrStage.SCANNING) {
        PermissionEffects(controller = model.permissionController)
    }
    // Forwards the view model's one-off navigation events to the callers.
    LaunchedEffect(model) {
        // Keyed on the view model only, so this collector survives recompositions and restarts
        // only for a new view model instance.
        model.navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> onBack()
                NavigationEvent.Confirmed -> onConfirmed()
                is NavigationEvent.Skipped -> onSkipped(event.reason)
            }
        }
    }

    // The layout gets the camera as a slot and talks to the view model only through state and
    // events, so it can be composed without a real scanner.
    ContactlessQrLayout(
        state = state,
        progress = progress,
        modifier = modifier,
        onEvent = model::onUiEvent,
        scannerContent = { scannerModifier ->
            // Over the camera: the permission request, the failure message, or nothing while it
            // reads.
            ScannerViewport(
                controller = model.scannerController,
                modifier = scannerModifier.fillMaxSize(),
            ) { scannerState ->
                when (scannerState.status) {
                    ScannerStatus.PermissionMissing ->
                        PermissionRequestAction(state.cameraRequestMethod, model::onUiEvent, Modifier)
                    is ScannerStatus.Failed, ScannerStatus.NoMethodAvailable -> CameraFallback(Modifier)
                    ScannerStatus.Resolving, ScannerStatus.Idle, ScannerStatus.Reading -> Unit
                }
            }
        },
    )
}

/**
 * The screen chrome (top bar, progress, stage content, bottom action) and its overlays, with the
 * camera supplied by [scannerContent].
 */
@Composable
internal fun ContactlessQrLayout(
    state: ContactlessQrScreenState,
    progress: Float?,
    onEvent: (UiEvent) -> Unit,
    scannerContent: @Composable (Modifier) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FenratroTheme.colors.neutral.background),
    ) {
        TopAppBar(
            title = stringResource(R.string.contactless_delivery_code),
            navigationIcon = {
                IconButton(
                    iconId = R.drawable.ic_close,
                    contentDescription = stringResource(R.string.close),
                    onClick = { onEvent(UiEvent.BackTapped) },
                )
            },
        )
        // A null progress hides the divider and the bar together, so no stray hairline is left
        // under the top bar.
        if (progress != null) {
            Divider(thickness = DividerThickness.Hairline)
            LinearProgressIndicator(progress = progress)
        }

        // The stage content fills the space between the top rows and the bottom action.
        StateContent(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = state,
            onEvent = onEvent,
            scannerContent = scannerContent,
        )

        // The bottom action: continue once accepted, otherwise skip, which starts the reason flow.
        val footerModifier = Modifier
            .fillMaxWidth()
            .safeDrawingPadding()
            .padding(16.dp)
        // Only the accepted stage offers continue; every other stage, scanning included, offers
        // skip instead.
        if (state.stage == UiQrStage.ACCEPTED) {
            Button(
                modifier = footerModifier,
                style = ButtonStyle.Filled,
                label = stringResource(R.string.contactless_qr_continue),
                onClick = { onEvent(UiEvent.ContinueTapped) },
            )
        } else {
            Button(
                modifier = footerModifier,
                style = ButtonStyle.Outlined,
                label = stringResource(R.string.contactless_qr_skip),
                onClick = { onEvent(UiEvent.SkipTapped) },
            )
        }
    }

    // Outside the column, so the overlays take no part in its vertical arrangement.
    OverlayContent(
        overlay = state.overlay,
        onEvent = onEvent,
    )
}

/** The camera for a scan stage; a branded illustration message in the intro and accepted stages. */
@Composable
private fun StateContent(
    state: ContactlessQrScreenState,
    onEvent: (UiEvent) -> Unit,
    scannerContent: @Composable (Modifier) -> Unit,
    modifier: Modifier,
) {
    // Any stage other than scanning or accepted falls through to the intro message with the start
    // action.
    when (state.stage) {
        UiQrStage.SCANNING -> Box(modifier = modifier) {
            scannerContent(Modifier.fillMaxSize())
            // Composed after the scanner in the same box, so the toggle is drawn above the camera.
            TorchToggle(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                torch = state.torch,
                onEvent = onEvent,
            )
        }
        UiQrStage.ACCEPTED -> IllustratedMessage(
            modifier = modifier,
            imageRes = R.drawable.img_contactless_qr_accepted,
            title = stringResource(R.string.contactless_qr_accepted),
        )
        else -> IllustratedMessage(
            modifier = modifier,
            imageRes = R.drawable.img_contactless_qr_scan,
            title = stringResource(R.string.contactless_qr_intro_title),
            description = stringResource(R.string.contactless_qr_intro_description),
            action = {
                Button(
                    label = stringResource(R.string.contactless_qr_start),
                    onClick = { onEvent(UiEvent.StartScanningTapped) },
                )
            },
        )
    }
}

/** A centred branded illustration, title and optional description/action. */
@Composable
internal fun IllustratedMessage(
    imageRes: Int,
    title: String,
    modifier: Modifier,
    description: String? = null,
    action: @Composable (() -> Unit)? = null,
) {
    // The padding follows the caller's weight and width, so the 32 dp inset lies inside the area
    // the stage content was given.
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title text that follows carries the meaning, so the image is left without a content
        // description.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(top = 32.dp),
            text = title,
            style = FenratroTheme.typography.title,
            color = FenratroTheme.colors.neutral.textPrimary,
            textAlign = TextAlign.Center,
        )
        if (description != null) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = description,
                style = FenratroTheme.typography.body,
                color = FenratroTheme.colors.neutral.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        if (action != null) {
            Box(
                modifier = Modifier
                    .padding(top = 24.dp),
            ) {
                action()
            }
        }
    }
}

/** The bottom-overlaid flash toggle; hidden while the torch is unavailable. */
@Composable
internal fun TorchToggle(
    torch: UiTorch,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier,
) {
    // An unavailable torch composes nothing at all; off and on both show the button, with only on
    // marked active.
    if (torch == UiTorch.UNAVAILABLE) return
    FloatingActionButton(
        label = stringResource(R.string.content_desc_flash_toggler),
        onClick = { onEvent(UiEvent.TorchTapped) },
        modifier = modifier,
        style = FloatingActionButtonStyle.Translucent,
        enabled = torch == UiTorch.ON,
    )
}

/** Overlay modals: the invalid-code alert, or the skip-reason sheet. */
@Composable
private fun OverlayContent(
    overlay: UiOverlay?,
    onEvent: (UiEvent) -> Unit,
) {
    when (overlay) {
        null -> Unit
        // Confirming and dismissing send the same event, so closing the alert any way has the same
        // effect as pressing OK.
        UiOverlay.InvalidCode -> AlertDialog(
            title = stringResource(R.string.contactless_qr_invalid_code_title),
            text = stringResource(R.string.contactless_qr_invalid_code_description),
            confirmLabel = stringResource(R.string.ok),
            onConfirm = { onEvent(UiEvent.InvalidCodeDismissed) },
            onDismiss = { onEvent(UiEvent.InvalidCodeDismissed) },
        )
        is UiOverlay.SkipReasons -> SkipReasonSheet(
            selectedReason = overlay.selectedReason,
            onEvent = onEvent,
        )
    }
}
