package com.fenratro.mobile.controlparameters.capture

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.ControlParameter
import com.fenratro.core.usecase.controlparameter.GetControlParameterByIdUseCase
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanResult
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanner
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScannerImpl
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScannerImpl
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.storage.repository.controlparameter.ControlParameterLocalSourceImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * State machine for NFC control parameter capture.
 *
 * The step starts at [Step.NfcDisabled] when the device has no NFC adapter or NFC is turned
 * off, and at [Step.NfcScanning] otherwise. A device without an adapter also emits an event
 * through [unavailableEvents].
 *
 * A successful scan emits a [CaptureControlParameterResult] through [results]; a script
 * failure moves the step to [Step.NfcFailed].
 */
class NfcCaptureControlParameterViewModel(
    private val args: ControlParameterCaptureArgs,
    private val getControlParameterByIdUseCase: GetControlParameterByIdUseCase,
    private val timeProviderService: TimeProviderService,
    private val nfcScanner: ControlParameterNfcScanner,
) : ViewModel() {

    sealed class Step {
        /** NFC is off or unavailable. */
        object NfcDisabled : Step()

        /** NFC is enabled and scanning can start. */
        object NfcScanning : Step()

        /** The scan script failed with [message]. */
        data class NfcFailed(val message: String) : Step()
    }

    var scanJob: Job? = null

    val mutableStep = MutableLiveData<Step>()
    val step: LiveData<Step> = mutableStep

    private val mutableControlParameter = MutableLiveData<ControlParameter?>()
    val controlParameter: LiveData<ControlParameter?> = mutableControlParameter

    /**
     * Completed once, by the load in init, so a scan started before the load finishes waits for
     * it. A null value means no control parameter was found for args.cpId.
     */
    private val parameterDeferred = CompletableDeferred<ControlParameter?>()

    // Buffered so a result emitted before the fragment collects is not lost.
    private val resultChannel = Channel<CaptureControlParameterResult>(Channel.BUFFERED)
    val results: Flow<CaptureControlParameterResult> = resultChannel.receiveAsFlow()

    // Buffered so the event sent from init is not lost before the fragment collects.
    val unavailableChannel = Channel<Unit>(Channel.BUFFERED)
    val unavailableEvents: Flow<Unit> = unavailableChannel.receiveAsFlow()

    init {
        val scanner = (nfcScanner as ControlParameterNfcScannerImpl).scanner as NfcScannerImpl
        val adapter = scanner.adapter
        mutableStep.value = if (adapter != null && adapter.isEnabled) Step.NfcScanning else Step.NfcDisabled
        // Sent only when there is no adapter at all, not when NFC is merely off.
        if (scanner.adapter == null) unavailableChannel.trySend(Unit)
        viewModelScope.launch {
            val parameter = (getControlParameterByIdUseCase.localSource as ControlParameterLocalSourceImpl)
                .getById(args.cpId)
            mutableControlParameter.value = parameter
            parameterDeferred.complete(parameter)
        }
    }

    /**
     * Arms reader mode, waits for the control parameter to load and then collects the scan
     * results for it. Does nothing unless the step is [Step.NfcScanning]; a previous scan job
     * is cancelled first.
     *
     * A successful scan emits the [CaptureControlParameterResult] through [results]; a script
     * failure maps to [Step.NfcFailed].
     */
    fun startScanning(activity: FragmentActivity) {
        // Once a script failure has set NfcFailed, further calls do nothing, because the step no
        // longer equals NfcScanning.
        if (mutableStep.value !is Step.NfcScanning) return
        // Keeps a single collector, so one tag read is not reported twice by overlapping jobs.
        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            nfcScanner.armReaderMode(activity)

            // Reader mode is already armed at this point, but with no control parameter nothing is
            // collected and no result is emitted.
            val parameter = parameterDeferred.await() ?: return@launch

            (nfcScanner as ControlParameterNfcScannerImpl).scanResults(parameter).collect { result ->
                when (result) {
                    is ControlParameterNfcScanResult.Success -> {
                        // trySend does not suspend the collector; if the buffer is full it fails
                        // instead of waiting.
                        resultChannel.trySend(
                            CaptureControlParameterResult(
                                id = args.id,
                                cpId = args.cpId,
                                value = result.value,
                                capturedAt = TimeProviderService.now(timeProviderService).toInstant().toString(),
                                roundId = args.roundId,
                                taskId = args.taskId,
                                readingMethod = CaptureMode.NFC,
                                nfcTagId = result.nfcTagId
                            )
                        )
                    }
                    is ControlParameterNfcScanResult.ScriptFailure -> {
                        // Collection keeps running after a failure, so a later successful read is
                        // still emitted through results.
                        mutableStep.value = Step.NfcFailed(result.logs)
                    }
                }
            }
        }
    }
}
