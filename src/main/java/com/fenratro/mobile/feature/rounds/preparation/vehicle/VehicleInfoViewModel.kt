/*
 * Drives the vehicle-info step before a round starts. It wraps a metadata form through
 * `metadataViewModel`, restores saved field values, and tries to start the round through
 * `startRoundUseCase` once the form is first built. The start result, or its failure, becomes an
 * `Event` that is posted once through `eventsLiveData`. Form validity, the `uploading` flag and
 * the `imageLoading` flag together gate `startEnabled`. `saveImage` feeds captured images into the
 * form as field input. Network state is read once, and it decides whether missing transport
 * documents are ignored.
 */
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
import com.fenratro.library.networkstatus.NetworkStatusProvider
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
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilFirstChange
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.shared.transportdocument.model.TransportDocumentField
import com.fenratro.shared.transportdocument.usecase.ObserveTransportDocumentAvailabilityUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Every `MetadataViewModel` member not overridden here is forwarded to `metadataViewModel`, so
 * calls such as `onImageInput`, `allValid` and `getNonEmptyValues` reach the same delegate the
 * constructor receives.
 */
class VehicleInfoViewModel(
    savedStateHandleHelper: SaveAndRestoreMetadataHelper,
    val roundPreparationViewModel: RoundPreparationSharedViewModel,
    val metadataViewModel: MetadataViewModel,
    private val startRoundUseCase: StartRoundUseCase,
    observeTransportDocumentAvailabilityUseCase: ObserveTransportDocumentAvailabilityUseCase,
    private val crashReportService: CrashReportService,
    val logService: LogService,
    private val imageService: ImageService,
) : ViewModel(), MetadataViewModel by metadataViewModel, KoinComponent {

    /**
     * Outcomes of a start attempt, each sent to the screen once; the two transport-document cases
     * carry the fields that are still missing.
     */
    sealed class Event {
        data class OnSuccessfulUpload(val roundId: String) : Event()
        data class ShowError(val error: Error) : Event()
        data class DisplayErrorDialog(val errorMessage: String) : Event()
        data class DisplayTransportDocumentBlockedDialog(val missingFields: List<TransportDocumentField>) : Event()
        data class ShowStartWithoutTransportDocumentsConfirmation(val missingFields: List<TransportDocumentField>) :
            Event()
    }

    /**
     * Every event from `executeMetadataUpload` is posted here, wrapped in a new `Consumable`.
     */
    private val consumableEvents = MutableLiveData<Consumable<Event>>()
    val eventsLiveData: LiveData<Consumable<Event>> = consumableEvents

    /**
     * Set to true from the start of `executeMetadataUpload` until its result has been turned into
     * an event, which keeps start disabled in the meantime.
     */
    private val uploading = MutableLiveData(false)

    /**
     * Set by `saveImage` while a captured image is being saved; it is also exposed as
     * `inProgress`.
     */
    internal val imageLoading = MutableLiveData(false)

    /**
     * Start is allowed only when all fields are valid and neither an image save nor an upload is
     * running; for example, valid fields during an upload still give false.
     */
    val startEnabled = combineThreeSources(
        metadataViewModel.allValid,
        imageLoading,
        uploading,
    ) { metadataValid, imageLoading, isLoading ->
        return@combineThreeSources metadataValid && !imageLoading && !isLoading
    }

    /**
     * True while the transport document feature is enabled for the platform, so its document may
     * block the start.
     */
    val transportDocumentBlocked = observeTransportDocumentAvailabilityUseCase
        .observe()
        .asLiveData()

    init {
        combineTwoLiveData(
            metadataViewModel.allValid,
            uploading,
        ) { metadataValid, uploading ->
            return@combineTwoLiveData metadataValid == true && uploading != true
        }
        metadataViewModel.startMonitoring(viewModelScope)
        metadataViewModel.metadataModels.observeUntilFirstChange(viewModelScope) {
            // Online status is read once, when the fields are built. Online is passed on as
            // `ignoreTransportDocuments = true`, offline as false.
            updateOnlineState(get<NetworkStatusProvider>().isOnline())
        }
        logService.logDebug(this::class.java.simpleName, "init")
        // Values saved earlier are read back through the helper, which is given `getEditedValues`;
        // a missing result becomes an empty map, so `setInitialValues` always receives a map.
        val restoredMetaDataMap = savedStateHandleHelper.restoreTaskMetadata(
            metadataViewModel::getEditedValues
        ).orEmpty()
        metadataViewModel.setInitialValues(restoredMetaDataMap)
    }

    // The image loading state is owned by this view model instead of the metadata delegate.
    override val inProgress: LiveData<Boolean> get() = imageLoading

    /**
     * Tears down the metadata delegate together with this view model.
     */
    override fun onCleared() {
        metadataViewModel.onDestroy()
    }

    fun updateOnlineState(online: Boolean) {
        // Invalid metadata returns without starting an upload or emitting an event, so `uploading`
        // stays false. Validity is first brought up to date with the fields as built.
        metadataViewModel.reevaluateConditions()
        if (metadataViewModel.allValid.value != true) return
        // The upload waits for the shared round's first change; if that round is null, the attempt
        // ends without starting an upload.
        roundPreparationViewModel.round.observeUntilFirstChange(viewModelScope) {
            // Only non-empty field values are sent, and they are read at the moment the round
            // arrives, not when this method is called.
            val metadataMap = metadataViewModel.getNonEmptyValues()
            executeMetadataUpload(
                round = it ?: return@observeUntilFirstChange,
                metadataMap = metadataMap,
                ignoreTransportDocuments = online
            )
        }
    }

    private fun executeMetadataUpload(
        round: Round,
        metadataMap: Map<String, Any>,
        ignoreTransportDocuments: Boolean
    ) {
        // Runs on `viewModelScope`, so an attempt still in flight is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            uploading.value = true
            val startRoundResult = startRoundUseCase.invoke(
                round = round,
                additionalData = HashMap<Any, Any>(metadataMap),
                confirmedNoTransportDocument = ignoreTransportDocuments,
            )
            val roundId = round.id
            when (startRoundResult) {
                is ResultWrapper.Success -> {
                    // A successful call can still refuse the start. `BlockedByTransportDocument`
                    // and `TransportDocumentConfirmationRequired` map to dialogs that list the
                    // missing fields, and only `Started` reports the round id as uploaded.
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
                    // The parsed error is given a `VehicleMetadataRetry` that holds this view
                    // model and the same `ignoreTransportDocuments` flag used in this attempt.
                    val error = roundPreparationViewModel.errorParser.parse(
                        startRoundResult.error,
                        VehicleMetadataRetry(
                            this@VehicleInfoViewModel,
                            ignoreTransportDocuments
                        )
                    )
                    val logKey = CrashReportKey.ROUND_ID

                    // The round id is logged to the crash report before the exception is recorded
                    // below, for both error kinds.
                    crashReportService.log("${logKey}: $${roundId}")

                    val event: Event
                    // Only code 000-007 gets a dialog with the plain message; any other code shows
                    // the whole `Error`. Both paths record an
                    // `UnableToStartRoundFenratroException`.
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
                    // Thrown exceptions become a generic error and are shown as `ShowError`
                    // without any crash report entry.
                    val error = with(roundPreparationViewModel.errorParser as ErrorParserImpl) { startRoundResult.exception.toGenericError() }
                    val event = Event.ShowError(error)
                    consumableEvents.postValue(
                        Consumable(
                            event
                        )
                    )
                }
            }
            // Reached after every branch of the `when`, so start is re-enabled once the outcome
            // event has been posted.
            uploading.value = false
        }
    }

    /**
     * Start stays disabled while the image is saved, because `imageLoading` feeds both
     * `startEnabled` and `inProgress`. The saved file name is then handed to the form through the
     * delegated `onImageInput`.
     */
    fun saveImage(context: Context, imageUri: Uri) {
        viewModelScope.launch {
            imageLoading.postValue(true)
            val fileName = imageService.saveCapturedImage(context, imageUri)
            onImageInput(fileName)
            imageLoading.postValue(false)
        }
    }

}
