/*
 * Runs the QR screen of a contactless step: it asks for camera permission, turns camera scanning
 * on and off, checks each scanned code, and handles skipping with a chosen reason. One
 * MutableStateFlow holds the screen state. The init collectors write permission and torch changes
 * into it, while onUiEvent and onCodeScanned change its stage and overlay. Navigation goes out
 * through a buffered channel, and the screen reads it as a Flow. The scanner starts disabled and
 * is enabled only from the intro or when an overlay is closed during scanning.
 */
package com.fenratro.shared.contactless.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.library.permission.Permission
import com.fenratro.library.permission.PermissionControllerFactory
import com.fenratro.library.permission.PermissionStatus
import com.fenratro.library.permission.android.DefaultPermissionController
import com.fenratro.library.permission.android.DefaultPermissionControllerFactory
import com.fenratro.library.permission.android.PermissionAction
import com.fenratro.library.scanner.DefaultScannerControllerFactory
import com.fenratro.library.scanner.DeliveryMode
import com.fenratro.library.scanner.ScannedCode
import com.fenratro.library.scanner.ScannerControllerFactory
import com.fenratro.library.scanner.ScannerRequest
import com.fenratro.library.scanner.TorchState
import com.fenratro.library.scanner.camera.CameraScanSource
import com.fenratro.library.scanner.controller.DefaultScannerController
import com.fenratro.library.scanner.controller.TorchCapable
import com.fenratro.library.scanner.controller.findSourceByMethod
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.shared.contactless.domain.model.CodePurpose
import com.fenratro.shared.contactless.domain.usecase.CheckContactlessCodeUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the QR step of the contactless flow: camera permission, scanning, torch and skipping.
 */
class ContactlessQrViewModel(
    private val contactlessId: String,
    private val codePurpose: UiCodePurpose,
    scannerControllerFactory: ScannerControllerFactory,
    permissionControllerFactory: PermissionControllerFactory,
    private val checkCodeUseCase: CheckContactlessCodeUseCase,
    private val stateProducer: ContactlessQrScreenStateProducer,
) : ViewModel() {

    /**
     * The torch starts as UNAVAILABLE until the scanner's first state emission maps it to OFF or
     * ON.
     */
    private val mutableScreenState = MutableStateFlow(
        ContactlessQrScreenState(
            torch = UiTorch.UNAVAILABLE,
            overlay = null,
            stage = UiQrStage.INTRO,
            cameraRequestMethod = null,
        ),
    )

    val screenState: StateFlow<ContactlessQrScreenState> = mutableScreenState.asStateFlow()

    /**
     * The factory must be a DefaultScannerControllerFactory; any other implementation makes this
     * cast throw while the view model is being built.
     */
    internal val scannerController: DefaultScannerController = run {
        val factory = scannerControllerFactory as DefaultScannerControllerFactory
        // Codes are delivered one at a time, each waiting for its validation.
        DefaultScannerController(
            ScannerRequest(setOf(ScanMethod.CAMERA), deliveryMode = DeliveryMode.ONE_AT_A_TIME),
            listOf(CameraScanSource(factory.context.applicationContext, factory.logService)),
            viewModelScope,
            factory.logService,
        )
    }

    /**
     * The controller covers only the camera permission, and completePermissionRequest checks that
     * list before asking.
     */
    internal val permissionController: DefaultPermissionController =
        DefaultPermissionController(
            listOf(Permission.cameraPermission).distinct(),
            (permissionControllerFactory as DefaultPermissionControllerFactory).logService,
        )

    /**
     * trySend does not suspend; buffered events wait here until the screen collects
     * navigationEvents, and each event reaches a single collector.
     */
    private val navigationChannel = Channel<NavigationEvent>(Channel.BUFFERED)

    val navigationEvents: Flow<NavigationEvent> = navigationChannel.receiveAsFlow()

    init {
        // Only the camera's status decides how the permission is asked for.
        permissionController.statuses
            .map { statuses -> statuses[Permission.cameraPermission] }
            .distinctUntilChanged()
            .onEach { status ->
                mutableScreenState.update { current ->
                    current.copy(
                        cameraRequestMethod = when (status) {
                            // A missing entry, Unknown and Granted all clear the request method,
                            // so the screen shows no prompt for them.
                            null, PermissionStatus.Unknown, PermissionStatus.Granted -> null
                            is PermissionStatus.Denied -> UiPermissionRequestMethod.DIALOG
                            PermissionStatus.SettingsOnly -> UiPermissionRequestMethod.SETTINGS
                        },
                    )
                }
            }
            .launchIn(viewModelScope)

        // onCodeScanned suspends, so this collector takes the next code only after the current
        // check has finished.
        scannerController.scannedCodes
            .onEach(::onCodeScanned)
            .launchIn(viewModelScope)

        // Each scanner state emission rewrites only the torch field and leaves the stage and
        // overlay untouched.
        scannerController.state
            .onEach { scannerState ->
                mutableScreenState.update { current ->
                    current.copy(
                        torch = when (scannerState.torch) {
                            TorchState.UNAVAILABLE -> UiTorch.UNAVAILABLE
                            TorchState.OFF -> UiTorch.OFF
                            TorchState.ON -> UiTorch.ON
                        },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun onUiEvent(event: UiEvent) {
        when (event) {
            UiEvent.StartScanningTapped -> {
                // Scanning starts only from the intro while no overlay is shown.
                val current = screenState.value
                // The stage is checked again inside update, because update may rerun its block
                // against a newer state; the scanner is enabled only when this branch runs.
                if (current.stage == UiQrStage.INTRO && current.overlay == null) {
                    mutableScreenState.update { state ->
                        if (state.stage == UiQrStage.INTRO) state.copy(stage = UiQrStage.SCANNING) else state
                    }
                    scannerController.setEnabled(true)
                }
            }

            UiEvent.AllowCameraTapped -> completePermissionRequest()

            UiEvent.OpenSettingsTapped -> {
                permissionController.logService.logDebug("PermissionController", "Opening the app settings")
                permissionController.actions.trySend(PermissionAction.OpenSettings)
            }

            UiEvent.SkipTapped -> {
                // Disabling first means no codes are delivered while the reasons are shown; the
                // stage itself is not changed.
                scannerController.setEnabled(false)
                mutableScreenState.update { current ->
                    current.copy(overlay = UiOverlay.SkipReasons(selectedReason = null))
                }
            }

            is UiEvent.SkipReasonSelected -> mutableScreenState.update { current ->
                if (current.overlay is UiOverlay.SkipReasons) {
                    // This applies only while the skip reasons are open, and a new selection
                    // replaces the earlier reason.
                    current.copy(overlay = current.overlay.copy(selectedReason = event.reason))
                } else current
            }

            UiEvent.SkipConfirmed -> {
                val overlay = screenState.value.overlay
                // Without a selected reason, the tap does nothing: the overlay stays and nothing
                // is sent.
                val reason = (overlay as? UiOverlay.SkipReasons)?.selectedReason ?: return
                // Closes the reasons and steps back from scanning before leaving.
                mutableScreenState.update { current ->
                    current.copy(
                        overlay = null,
                        stage = if (current.stage == UiQrStage.SCANNING) UiQrStage.INTRO else current.stage,
                    )
                }
                // Navigation.Skipped carries the reason that was read before the overlay was
                // cleared.
                stopScannerAndComplete(NavigationEvent.Skipped(reason))
            }

            UiEvent.SkipDismissed -> dismissOverlayAndResume()

            UiEvent.TorchTapped -> {
                // turnOn is true only when the screen shows OFF; ON or UNAVAILABLE mean the tap
                // asks to turn the torch off.
                val turnOn = screenState.value.torch == UiTorch.OFF
                if (scannerController.state.value.torch == TorchState.UNAVAILABLE) return
                // The torch belongs to the source of the scan method currently in use.
                val source = findSourceByMethod(
                    scannerController.sources,
                    scannerController.inputs.value.currentMethod,
                )
                // A source without torch support ends the tap silently, and the new torch state
                // comes back through the scanner state collector rather than being set here.
                val torchSource = source as? TorchCapable ?: return
                (torchSource as CameraScanSource).cameraController?.enableTorch(turnOn)
            }

            // Back and Continue only send events and leave the scanner and screen state as they
            // are.
            UiEvent.BackTapped -> navigationChannel.trySend(NavigationEvent.Back)

            UiEvent.ContinueTapped -> navigationChannel.trySend(NavigationEvent.Confirmed)

            UiEvent.InvalidCodeDismissed -> dismissOverlayAndResume()
        }
    }

    /**
     * Requests the camera permission and waits until the request has been answered.
     */
    private fun completePermissionRequest() {
        viewModelScope.launch {
            val permissions = Permission.cameraPermission
            // A permission outside the controller's list is logged and not requested.
            if (permissions !in permissionController.permissions) {
                permissionController.logService.logInfo(
                    "PermissionController",
                    "$permissions is not one this screen asks for",
                )
                return@launch
            }

            // A status missing from the map reads as null, so a request is still made for it.
            val current = permissionController.statuses.value[permissions]
            if (current == PermissionStatus.Granted) return@launch

            // getOrPut reuses a pending deferred, so a second tap while a request is open waits on
            // the same result.
            val pending = permissionController.pendingResults
                .getOrPut(permissions) { CompletableDeferred() }

            // The request is made before the await; the coroutine stays suspended until the
            // deferred stored for the camera permission is completed.
            permissionController.requestPermission(permissions)
            pending.await()
        }
    }

    /**
     * Stops the camera and then sends the navigation event.
     */
    private fun stopScannerAndComplete(event: NavigationEvent) {
        // The channel is buffered, so the event is queued here even if nothing is collecting it
        // yet.
        scannerController.setEnabled(false)
        navigationChannel.trySend(event)
    }

    /**
     * Closes the current overlay and turns the scanner back on.
     */
    private fun dismissOverlayAndResume() {
        // Used for both the skip reasons and the invalid-code overlay; either way scanning
        // restarts when the stage is scanning.
        mutableScreenState.update { current -> current.copy(overlay = null) }
        // The stage is read after the overlay is cleared; in INTRO or ACCEPTED the scanner stays
        // off.
        if (screenState.value.stage == UiQrStage.SCANNING) scannerController.setEnabled(true)
    }

    private suspend fun onCodeScanned(code: ScannedCode) {
        val purpose = when (codePurpose) {
            // The UI purpose is mapped one to one onto the domain purpose that the check use case
            // expects.
            UiCodePurpose.DELIVERY -> CodePurpose.DELIVERY
            UiCodePurpose.IDENTIFICATION -> CodePurpose.IDENTIFICATION
        }

        // A result arriving while the skip reasons are open leaves them in place.
        if (checkCodeUseCase(contactlessId, purpose, code.value)) {
            // A valid code moves the screen to ACCEPTED and clears any invalid-code overlay; the
            // scanner is not disabled here.
            mutableScreenState.update { current ->
                if (current.overlay is UiOverlay.SkipReasons) {
                    current
                } else {
                    current.copy(
                        overlay = null,
                        stage = UiQrStage.ACCEPTED,
                    )
                }
            }
        } else {
            // With the skip reasons open, the result is dropped and the state stays as it was.
            // Otherwise the invalid-code overlay appears, and InvalidCodeDismissed closes it and
            // resumes scanning.
            mutableScreenState.update { current ->
                if (current.overlay is UiOverlay.SkipReasons) {
                    current
                } else {
                    current.copy(overlay = UiOverlay.InvalidCode)
                }
            }
        }
    }
}
