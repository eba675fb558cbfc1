/*
 * Drives a scan source through open, read and close as session states arrive. switchTo compares
 * each new state with the open source, closes or opens as needed, and then starts or stops
 * reading. Reads and errors are collected on the given scope and passed to the callbacks.
 * openSource, activeSource and both jobs are kept in step by close, startReading and deactivate.
 */
package com.fenratro.library.scanner.controller

import com.fenratro.library.scanner.camera.CameraScanSource
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.scannercommon.ScanSource
import com.fenratro.scannercommon.SpottedCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ScanSessionManager(
    private val scope: CoroutineScope,
    private val logService: LogService,
    private val onCameraCodesLost: () -> Unit,
    private val onCodeRead: (method: ScanMethod, code: SpottedCode) -> Unit,
    private val onFailed: () -> Unit,
) {
    /**
     * Last failure recorded by reportFailure; a successful open resets it to null.
     */
    internal var failure: SessionFailure? = null

    private var state: ScanSessionState? = null
    internal var openSource: ScanSource? = null
    internal var activeSource: ScanSource? = null

    private var readJob: Job? = null
    private var openJob: Job? = null

    /**
     * Example: with A open and a state for B with read true, A is closed, B is opened and then
     * read from. If B fails to open, openSource stays null and reading stops. A null state closes
     * and deactivates.
     */
    suspend fun switchTo(newState: ScanSessionState?) {
        state = newState

        fun needOpen() = openSource == null
        fun shouldClose() = openSource != null && openSource != newState?.source
        fun shouldActivate() = newState?.read == true && newState.source == openSource

        if (shouldClose()) {
            close(openSource!!)
        }

        // Runs after any close, so a closed source leaves openSource null and the new source
        // opens.
        if (!needOpen().not()) {
            newState?.source?.open()
        }

        when {
            shouldActivate() -> startReading(openSource!!)
            else -> deactivate()
        }
    }

    suspend fun close(source: ScanSource) {
        deactivate()
        openJob?.cancel()
        openJob = null
        openSource = null
        // Cancellation is rethrown so the caller's coroutine still stops; other dispose errors are
        // only logged.
        try {
            source.dispose()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logService.logThrowable("ScanSessionManager", e)
        }
    }

    private suspend fun ScanSource.open() {
        try {
            startScanning()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reportFailure(this, e)
            return
        }
        openSource = this
        failure = null
        // Started undispatched so collection of the source's errors begins before open returns;
        // emitted errors and any Exception the flow throws go to reportFailure.
        openJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            errors
                .catch { error -> if (error is Exception) reportFailure(this@open, error) else throw error }
                .collect { error -> reportFailure(this@open, error) }
        }
    }

    private fun deactivate() {
        val source = activeSource ?: return
        try {
            // A source that is not a CameraScanSource fails this cast; the error is logged and the
            // read job is still cancelled.
            source as CameraScanSource
            source.active = false
            source.cameraController?.unbind()
            source.updateTorchState()
        } catch (e: Exception) {
            logService.logThrowable("ScanSessionManager", e)
        }
        readJob?.cancel()
        readJob = null
        activeSource = null
    }

    private suspend fun startReading(source: ScanSource) {
        // Returns early when this source is already active, so repeated switches don't rebind it.
        if (!shouldReplaceSource(source)) {
            return
        }
        deactivate()
        // A new reading session starts with no codes in view.
        onCameraCodesLost()
        val reads = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            source.detections
                .catch { error -> if (error is Exception) reportFailure(source, error) else throw error }
                .collect { spottedCode ->
                    onCodeRead(source.scanMethod, spottedCode)
                }
        }
        // If binding fails, the read job already started is cancelled and the source is not marked
        // active.
        try {
            source as CameraScanSource
            source.active = true
            source.bindCamera()
        } catch (e: Exception) {
            reads.cancel()
            reportFailure(source, e)
            return
        }
        readJob = reads
        activeSource = source
    }

    private fun shouldReplaceSource(source: ScanSource) = activeSource != source

    internal fun reportFailure(source: ScanSource, error: Exception) {
        logService.logThrowable("ScanSessionManager", error)
        failure = SessionFailure(
            exception = error,
            method = source.scanMethod,
            viewportCount = state?.attachedViewportCount ?: 0
        )
        onFailed()
    }

    internal class SessionFailure(
        val exception: Exception,
        val method: ScanMethod,
        val viewportCount: Int,
    )
}
