package com.fenratro.mobile.controlparameters.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.usecase.controlparameter.GetControlParameterByIdUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.storage.repository.controlparameter.ControlParameterLocalSourceImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Manual capture of one control parameter reading: the typed value is accepted only as a finite
 * number, and a confirmed value is emitted once through [resultFlow].
 */
class ManualCaptureControlParameterViewModel(
    val args: ControlParameterCaptureArgs,
    private val getControlParameterByIdUseCase: GetControlParameterByIdUseCase,
    val timeProvider: TimeProviderService,
) : ViewModel() {

    /** The text in the input field, written by the binding. */
    val query = MutableLiveData<String>()

    /** The parameter captured, for the dialog's title and subtitle (null when none is stored under args.cpId). */
    val controlParameter = liveData { emit((getControlParameterByIdUseCase.localSource as ControlParameterLocalSourceImpl).getById(args.cpId)) }

    val validatedQuery: LiveData<Boolean> = query.map { it.toFiniteDoubleOrNull() != null }

    /** The error shown on the field; null while the field is empty or holds a number. */
    val result: LiveData<Int?> = query.map {
        if (it.isNullOrEmpty() || it.toFiniteDoubleOrNull() != null) null else R.string.metadata_form_error_not_a_number
    }

    // Buffered so a confirmed value sent before the dialog collects is not lost.
    val channel = Channel<CaptureControlParameterResult>(Channel.BUFFERED)
    val resultFlow: Flow<CaptureControlParameterResult> = channel.receiveAsFlow()

    /** Sends the typed value with the current time; nothing is sent unless it is a finite number. */
    fun confirm() {
        val value = query.value?.toFiniteDoubleOrNull() ?: return
        channel.trySend(
            CaptureControlParameterResult(
                id = args.id,
                cpId = args.cpId,
                value = value,
                capturedAt = TimeProviderService.now(timeProvider).toInstant().toString(),
                roundId = args.roundId,
                taskId = args.taskId,
                readingMethod = CaptureMode.MANUAL,
                nfcTagId = null
            )
        )
    }

    private fun String?.toFiniteDoubleOrNull(): Double? = this?.toDoubleOrNull()?.takeIf { it.isFinite() }
}
