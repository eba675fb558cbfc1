/*
 * Combines several scan sources into one scanner. It first resolves which scan methods are
 * available, then rebuilds its status from a snapshot of inputs each time that snapshot changes.
 * Viewport callbacks, permission checks and session failures all write into the inputs flow.
 * Reconcile turns each snapshot into the session the session manager should hold and into a new
 * published ScannerState. A second coroutine copies the torch state of the current method's source
 * into that state, while codes read by a session pass through the delivery gate, which switches
 * acceptance off after it delivers a code.
 */
package com.fenratro.library.scanner.controller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.fenratro.library.scanner.ScannedCode
import com.fenratro.library.scanner.ScannerController
import com.fenratro.library.scanner.ScannerRequest
import com.fenratro.library.scanner.ScannerState
import com.fenratro.library.scanner.ScannerStatus
import com.fenratro.library.scanner.TorchState
import com.fenratro.library.scanner.camera.CameraPreview
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.scannercommon.ScanSource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DefaultScannerController(
    request: ScannerRequest,
    internal val sources: List<ScanSource>,
    scope: CoroutineScope,
    logService: LogService,
) : ScannerController,
    ViewportBinding {
    /**
     * Starts out Resolving, accepting and with no torch. Reconcile and the torch collector fill in
     * the real values later.
     */
    private val mutableState = MutableStateFlow(
        ScannerState(
            availableMethods = persistentListOf(),
            currentMethod = null,
            status = ScannerStatus.Resolving,
            accepting = true,
            torch = TorchState.UNAVAILABLE,
        ),
    )

    override val state: StateFlow<ScannerState> = mutableState.asStateFlow()

    /**
     * Every source contributes its scan method to the gate. Once a code is delivered, acceptance
     * switches off until camera codes are lost.
     */
    val deliveryGate = DeliveryGate(
        methods = sources.map { it.scanMethod },
        deduplicationWindow = defaultCache,
        mode = request.deliveryMode,
        canDeliver = { mutableState.value.accepting },
        onDelivered = { setEnabled(false) },
        timeSource = { System.currentTimeMillis() },
    )

    override val scannedCodes: Flow<ScannedCode> = deliveryGate.events

    /**
     * Null when no source also implements CameraPreview.
     */
    override val preview: CameraPreview? =
        sources.filterIsInstance<CameraPreview>().firstOrNull()

    /** True while a viewport is attached; cleared when it leaves composition. */
    internal var viewportAttached = false

    /**
     * MutableStateFlow ignores an update that equals its current value. Reconcile therefore runs
     * only when some field really changes, and the counters exist to force such a change.
     */
    @get:JvmName("getInputs")
    internal val inputs = MutableStateFlow(
        ControllerInputs(
            availableMethods = null,
            currentMethod = null,
            viewport = null,
            attachedViewportCount = 0,
            hasCameraPermission = false,
            failedSessions = 0,
        ),
    )

    private val sessionManager = ScanSessionManager(
        scope = scope,
        logService = logService,
        onCameraCodesLost = { setEnabled(true) },
        onCodeRead = deliveryGate::offerSpotted,
        // Bump the counter so reconcile runs again and picks up the recorded failure.
        onFailed = { inputs.update { it.copy(failedSessions = it.failedSessions + 1) } },
    )

    var pending: Boolean = false

    init {
        // Reconcile runs only after resolveMethods returns, so the state stays Resolving until
        // then. Collecting a StateFlow never ends normally, so the finally block runs only on
        // cancellation or an exception. NonCancellable lets close suspend even though the scope is
        // already cancelled.
        scope.launch {
            try {
                val discovery = resolveMethods(sources, request, logService)
                inputs.update {
                    it.copy(
                        availableMethods = discovery.available,
                        currentMethod = discovery.current,
                    )
                }
                inputs.collect { reconcile(it) }
            } finally {
                withContext(NonCancellable) {
                    sessionManager.openSource?.let { sessionManager.close(it) }
                }
            }
        }

        scope.launch {
            // flatMapLatest drops the old source's torch flow whenever the method changes. A null
            // method, or a source that is not TorchCapable, reports UNAVAILABLE.
            inputs
                .map { it.currentMethod }
                .distinctUntilChanged()
                .flatMapLatest { activeMethod ->
                    val source = findSourceByMethod(sources, activeMethod)
                    (source as? TorchCapable)?.torch ?: flowOf(TorchState.UNAVAILABLE)
                }
                .collect { torchState ->
                    mutableState.update { it.copy(torch = torchState) }
                }
        }
    }

    private suspend fun reconcile(inputs: ControllerInputs) {
        with(inputs) {
            // Clearing the failure while no viewport is started means a viewport that stops and
            // starts again retries the source.
            if (viewport == null || !viewport.started) {
                sessionManager.failure = null
            }

            // A failure only counts for the same method and the same attach count. For example, a
            // failure recorded at count 1 is ignored after a second attach makes the count 2,
            // which allows a fresh attempt.
            val failure = sessionManager.failure?.takeIf {
                it.method == currentMethod && it.viewportCount == attachedViewportCount
            }
            val activeFailure = failure?.exception
            // No candidate while a failure is active, or for the camera without the permission.
            val openCandidate = findSourceByMethod(sources, currentMethod)
                ?.takeIf { activeFailure == null }
                ?.takeIf { source ->
                    source.scanMethod != ScanMethod.CAMERA ||
                        hasCameraPermission
                }
            // A session is wanted only while the viewport is started. It reads only when the
            // viewport is also resumed and visible, so a started but paused viewport yields read =
            // false.
            val desired = openCandidate?.let { source ->
                viewport?.takeIf { it.started }?.let { activeViewport ->
                    ScanSessionState(
                        source = source,
                        read = activeViewport.resumed && activeViewport.visible,
                        attachedViewportCount = attachedViewportCount,
                    )
                }
            }
            sessionManager.switchTo(desired)
            // Checked again because switchTo may have recorded a new failure.
            val failureAfterSwitch = sessionManager.failure
                ?.takeIf { it.method == currentMethod && it.viewportCount == attachedViewportCount }
                ?.exception

            val activeSource = sessionManager.activeSource != null
            val availability = availableMethods
            // The order sets precedence. For example, with the camera method, no failure and no
            // permission, the result is PermissionMissing only while a viewport exists; without a
            // viewport it falls through to Idle.
            val effectiveStatus = when {
                availability == null -> ScannerStatus.Resolving
                currentMethod == null -> ScannerStatus.NoMethodAvailable
                failureAfterSwitch != null -> ScannerStatus.Failed(failureAfterSwitch)
                currentMethod == ScanMethod.CAMERA &&
                    viewport != null &&
                    !hasCameraPermission -> ScannerStatus.PermissionMissing

                activeSource -> ScannerStatus.Reading
                else -> ScannerStatus.Idle
            }
            // A null availability is published as an empty list.
            mutableState.update {
                it.copy(
                    availableMethods = (availability ?: emptyList()).toPersistentList(),
                    currentMethod = currentMethod,
                    status = effectiveStatus,
                )
            }
        }
    }

    /**
     * The delivery gate reads this flag through canDeliver, so false holds back codes and true
     * lets them through again.
     */
    override fun setEnabled(enabled: Boolean) {
        mutableState.update { it.copy(accepting = enabled) }
    }

    /** Counts the attached viewport and reads the camera permission, which may have changed. */
    override fun attach(context: Context) {
        viewportAttached = true
        // Each attach raises the count. This makes a new snapshot even when the permission is
        // unchanged, and it makes any earlier failure no longer match.
        inputs.update {
            it.copy(
                attachedViewportCount = it.attachedViewportCount + 1,
                hasCameraPermission = context.hasCameraPermission(),
            )
        }
    }

    /** The permission may have been granted in the settings while the viewport was paused. */
    override fun onViewportResumed(context: Context) {
        inputs.update { it.copy(hasCameraPermission = context.hasCameraPermission()) }
    }

    /**
     * Reads the permission fresh on every call; nothing is cached.
     */
    private fun Context.hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
