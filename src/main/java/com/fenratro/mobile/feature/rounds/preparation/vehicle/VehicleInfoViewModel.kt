package com.fenratro.mobile.feature.rounds.preparation.vehicle

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Round
import com.fenratro.core.usecase.round.StartRoundResult
import com.fenratro.core.usecase.round.StartRoundUseCase
import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilFirstChange
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.shared.transportdocument.usecase.ObserveTransportDocumentAvailabilityUseCase
import kotlinx.coroutines.launch

class VehicleInfoViewModel(
    savedStateHandleHelper: SaveAndRestoreMetadataHelper,
    val roundPreparationViewModel: RoundPreparationSharedViewModel,
    val metadataViewModel: MetadataViewModel,
    private val startRoundUseCase: StartRoundUseCase,
    observeTransportDocumentAvailabilityUseCase: ObserveTransportDocumentAvailabilityUseCase,
    private val crashReportService: CrashReportService,
    internal val logService: LogService,
    private val imageService: ImageService,
) : ViewModel(), MetadataViewModel by metadataViewModel {

    /**
     * One-shot UI outcomes of starting a round. Each is wrapped in a Consumable before it is
     * posted.
     */
    sealed class Event {
        data class OnSuccessfulUpload(val roundId: String) : Event()
        data class ShowError(val error: Error) : Event()
        data class DisplayErrorDialog(val errorMessage: String) : Event()
        data class DisplayTransportDocumentBlockedDialog(val missingFields: List<String>) : Event()
        data class ShowStartWithoutTransportDocumentsConfirmation(val missingFields: List<String>) :
            Event()
    }

    private val consumableEvents = MutableLiveData<Consumable<Event>>()
    val eventsLiveData: LiveData<Consumable<Event>> = consumableEvents

    private val uploading = MutableLiveData(false)

    internal val imageLoading = MutableLiveData(false)

    /**
     * Start is enabled only when metadata is valid and neither an image save nor an upload is
     * running. A source with no value yet counts as not loading.
     */
    val startEnabled = combineThreeSources(
        metadataViewModel.validationState(),
        imageLoading,
        uploading,
    ) { metadataValidationState, imageLoading, isLoading ->
        return@combineThreeSources metadataValidationState is MetadataValidationState.Valid
            && !imageLoading.getValueOrDefault(false)
            && !isLoading.getValueOrDefault(false)
    }

    /**
     * True only for the RequiredMissing status. Every other availability status maps to false.
     */
    val transportDocumentBlocked = observeTransportDocumentAvailabilityUseCase
        .observe()
        .asLiveData()
        .map { it is TransportDocumentAvailabilityStatus.RequiredMissing }

    init {
        combineTwoLiveData(
            metadataViewModel.validationState(),
            uploading,
        ) { metadataValidationState, uploading ->
            return@combineTwoLiveData metadataValidationState is MetadataValidationState.Valid && !uploading.getValueOrDefault(
                false
            )
        }
        metadataViewModel.attachScope(viewModelScope)
        roundPreparationViewModel.state.observeUntilFirstChange(viewModelScope) {
            // Online status is read once from the shared state. ONLINE is passed on as
            // `ignoreTransportDocuments = true`, and any other status as false.
            updateOnlineState(it.onlineStatus == OnlineStatus.ONLINE)
        }
        logService.logDebug(this::class.java.simpleName, "init")
        // With no saved metadata, restoreMetadata receives an empty map instead of null.
        val restoredMetaDataMap = savedStateHandleHelper.restoreTaskMetadata(
            metadataViewModel::metadataSnapshot
        ).orEmpty()
        metadataViewModel.restoreMetadata(restoredMetaDataMap)
    }

    // The image loading state is owned by this view model instead of the metadata delegate.
    override fun isImageLoading(): LiveData<Boolean> = imageLoading

    override fun onCleared() {
        metadataViewModel.onDestroy()
    }

    fun updateOnlineState(online: Boolean) {
        // Invalid metadata returns without starting an upload or emitting an event, so `uploading`
        // stays false.
        if (!metadataViewModel.isValid()) return
        // Takes a single snapshot of the round state, so later state changes never start the round
        // again.
        roundPreparationViewModel.state.observeUntilFirstChange(viewModelScope) {
            val metadataMap = metadataViewModel.metadataSnapshot()
            executeMetadataUpload(
                round = it.round,
                metadataMap = metadataMap,
                ignoreTransportDocuments = online
            )
        }
    }

    private fun executeMetadataUpload(
        round: Round,
        metadataMap: Map<*, *>,
        ignoreTransportDocuments: Boolean
    ) {
        viewModelScope.launch {
            // Set before the suspending call so `startEnabled` turns false for the whole upload.
            uploading.value = true
            val startRoundResult = startRoundUseCase.invoke(
                round = round,
                metadata = metadataMap,
                ignoreTransportDocuments = ignoreTransportDocuments,
            )
            val roundId = round.id
            when (startRoundResult) {
                is ResultWrapper.Success -> {
                    val event = when (val result = startRoundResult.value) {
                        StartRoundResult.Started -> {
                            Event.OnSuccessfulUpload(roundId)
                        }
                        is StartRoundResult.BlockedByTransportDocument -> {
                            Event.DisplayTransportDocumentBlockedDialog(
                                result.missingFields
                            )
                        }
                        is StartRoundResult.TransportDocumentConfirmationRequired -> {
                            Event.ShowStartWithoutTransportDocumentsConfirmation(
                                result.missingFields
                            )
                        }
                    }

                    consumableEvents.postValue(
                        Consumable(
                            event
                        )
                    )
                }
                is ResultWrapper.Error -> {
                    // The retry carries the same `ignoreTransportDocuments` flag, so retrying
                    // repeats the same start mode.
                    val error = roundPreparationViewModel.errorParser.parse(
                        throwable = startRoundResult.error,
                        retry = VehicleMetadataRetry(
                            this@VehicleInfoViewModel,
                            ignoreTransportDocuments
                        )
                    )
                    val logKey = CrashReportKey.ROUND_ID

                    crashReportService.log("${logKey}: $${roundId}")

                    val event: Event
                    // Code "000-007" is shown as a dialog with the raw message and recorded with a
                    // TRANSITION_ERROR prefix. Every other error goes through `ShowError` with the
                    // parsed error.
                    if (error.code == "000-007") { // transition error
                        event = Event.DisplayErrorDialog(error.message)
                        crashReportService.recordException(UnableToStartRoundFenratroException("TRANSITION_ERROR ${error.message}"))
                    } else {
                        event = Event.ShowError(error)
                        crashReportService.recordException(UnableToStartRoundFenratroException(error.message))
                    }

                    consumableEvents.postValue(
                        Consumable(
                            event
                        )
                    )
                }
                is ResultWrapper.Exception -> {
                    // Unlike the Error branch, this path only shows a generic error and records
                    // nothing to crash reporting.
                    val error = roundPreparationViewModel.errorParser.toGenericError(startRoundResult.exception)
                    val event = Event.ShowError(error)
                    consumableEvents.postValue(
                        Consumable(
                            event
                        )
                    )
                }
            }
            // Runs after whichever result branch was taken, which re-enables start once the event
            // has been posted.
            uploading.value = false
        }
    }

    fun saveImage(context: Context, imageUri: Uri) {
        viewModelScope.launch {
            // Start stays disabled from here until the saved path has been set on the metadata.
            imageLoading.postValue(true)
            val fileName = imageService.saveCapturedImage(context, imageUri)
            setImagePath(fileName)
            imageLoading.postValue(false)
        }
    }

}
