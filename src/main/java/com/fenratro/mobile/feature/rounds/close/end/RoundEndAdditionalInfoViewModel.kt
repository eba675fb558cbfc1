/*
 * Runs the last step of closing a round. It restores any edited metadata, validates it, and asks
 * for a hub scan when needed. It then calls the close-round use case and reports the outcome as
 * events. Metadata behaviour is delegated to the injected MetadataViewModel, while the round data,
 * id, error parser and use case come from the shared round view model. The control path is
 * onConfirmClicked, then either a ScanHub event followed by onHubScanned, or closeRound directly.
 * Every result and dialog toggle is sent through endEvents.
 */
package com.fenratro.mobile.feature.rounds.close.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.FailedReason
import com.fenratro.mobile.R
import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilFirstChange
import com.fenratro.mobile.shared.reason.selection.UnableToCloseRoundFenratroException
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.launch

class RoundEndAdditionalInfoViewModel(
    roundSharedViewModel: RoundSharedViewModel,
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    private val param: RoundEndAdditionalInfoParam?,
    internal val metadataViewModel: MetadataViewModel,
    private val crashReportService: CrashReportService,
    internal val logService: LogService,
    private val imageService: ImageService
) : ViewModel(),
    MetadataViewModel by metadataViewModel {

    /**
     * Outcomes the screen reacts to; each is emitted wrapped in a Consumable through endEvents.
     */
    sealed class Event {
        object WrongScannedHubError : Event()
        object ScanHub : Event()
        object ShowSyncLoadingDialog : Event()
        object HideSyncLoadingDialog : Event()
        data class DisplayTransitionErrorDialog(val message: String) : Event()
        data class ActionFailure(val error: Error) : Event()
        data class RoundClosed(val roundId: String) : Event()
    }

    private val roundLiveData = roundSharedViewModel.roundLiveData
    private val roundId = roundSharedViewModel.roundId
    private val errorParser = roundSharedViewModel.errorParser
    private val closeRoundUseCase = roundSharedViewModel.closeRoundUseCase

    /**
     * The combiner discards both values, so this only carries Unit and can serve only as a change
     * signal for metadata models or issues.
     */
    val eventsMediator =
        metadataViewModel.metadataModels.combineTwoLiveData(metadataViewModel.issues) { _, _ -> }
    val eventsView: LiveData<Consumable<Event>>
    private val endEvents = MutableLiveData<Consumable<Event>>()

    init {
        // Exposed as LiveData so only this class can post events.
        eventsView = endEvents

        // Passing viewModelScope ties the monitoring to this view model's lifetime.
        metadataViewModel.startMonitoring(viewModelScope)
        logService.logDebug(TAG, "init")

        // Nothing saved falls back to an empty map, so setInitialValues always gets a value.
        metadataViewModel.setInitialValues(saveAndRestoreMetadataHelper.restoreTaskMetadata {
            metadataViewModel.getEditedValues()
        } ?: mapOf())
        // The round's platform is the one the metadata's pictures are uploaded under.
        roundLiveData.observeUntilFirstChange(viewModelScope) { metadataViewModel.onScannedCode(it.platform) }
    }

    /**
     * Releases the delegated metadata view model together with this one.
     */
    override fun onCleared() {
        metadataViewModel.onDestroy()
    }

    fun onConfirmClicked() {
        logService.logUserAction(TAG, "onConfirmClicked")
        // validate comes from the delegated MetadataViewModel; invalid metadata stops here without
        // emitting any event.
        if (!validate()) return
        // Only an explicit true asks for a scan; a round that is not loaded or a missing flag
        // closes directly with no hub id.
        if (roundLiveData.value?.requires?.scanHub?.end == true) {
            endEvents.value = Consumable(Event.ScanHub)
        } else {
            closeRound(null)
        }
    }

    fun onHubScanned(barcode: String) {
        logService.logUserAction(TAG, "onHubScanned")
        // The barcode must equal the round's hub id, e.g. hub "H1" scanned as "H2" gives
        // WrongScannedHubError. With no round loaded the null id never matches, so the error is
        // shown.
        if (roundLiveData.value?.hub?.id == barcode) {
            closeRound(barcode)
        } else {
            endEvents.value = Consumable(Event.WrongScannedHubError)
        }
    }

    /**
     * hubId is null when the round needs no hub scan, otherwise it is the scanned barcode already
     * checked against the round's hub.
     */
    private fun closeRound(hubId: String? = null) {
        viewModelScope.launch {
            val user = user.value
            val failedReasonId = param?.failedReasonId
            // A reason is built only when the user is loaded and a failedReasonId was passed. An
            // id not found in the platform's list yields null.
            val reason = if (user != null && failedReasonId != null) {
                if (failedReasonId != "custom") {
                    user.platform.parcelFailedReasons.find { it.id == failedReasonId }
                } else {
                    FailedReason.createCustom(
                        user.language,
                        getStringProvider()?.getString(R.string.select_reason_custom_reason) ?: ""
                    )
                }
            } else null
            // The current edited metadata is read at call time, so a retry sends whatever is
            // edited by then.
            when (val response = closeRoundUseCase(
                roundId,
                metadataViewModel.getEditedValues(),
                reason,
                param?.customFailedReason,
                param?.failedProofImage,
                hubId
            )) {
                is ResultWrapper.Success<*> -> {
                    endEvents.value = Consumable(
                        Event.RoundClosed(roundId)
                    )
                }
                is ResultWrapper.Error -> {
                    // The lambda given to parse re-runs closeRound with the same hubId.
                    val error = errorParser.parse(response.error) { closeRound(hubId) }
                    val message = error.message
                    // The round id is logged first so the exception recorded next carries it as
                    // context.
                    crashReportService.log("${CrashReportKey.ROUND_ID}: $roundId")
                    endEvents.value = Consumable(
                        if (error.code == "000-007") {
                            crashReportService.recordException(
                                UnableToCloseRoundFenratroException("TRANSITION_ERROR $message")
                            )
                            Event.DisplayTransitionErrorDialog(message)
                        } else {
                            crashReportService.recordException(
                                UnableToCloseRoundFenratroException(message)
                            )
                            Event.ActionFailure(error)
                        }
                    )
                }
                is ResultWrapper.Exception -> {
                    // Thrown exceptions become a generic Error via ErrorParserImpl and are shown
                    // as ActionFailure, without the crash-report logging used for the Error
                    // branch.
                    endEvents.value =
                        Consumable(Event.ActionFailure(with(errorParser as ErrorParserImpl) { response.exception.toGenericError() }))
                }
            }
        }
    }

    /**
     * Mirrors the round's sync dialog events. They are read without consuming, so the round's
     * other screens still receive them.
     */
    fun onRoundSharedEvent(event: Consumable<RoundSharedViewModel.SharedEvent>) {
        // Any other shared event is ignored here.
        when (event.value) {
            RoundSharedViewModel.SharedEvent.ShowSyncLoadingDialog -> endEvents.value = Consumable(Event.ShowSyncLoadingDialog)
            RoundSharedViewModel.SharedEvent.HideSyncLoadingDialog -> endEvents.value = Consumable(Event.HideSyncLoadingDialog)
            else -> Unit
        }
    }

    /**
     * The loading dialog wraps the save; the stored image is handed to the delegated onImageInput.
     */
    fun saveImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            endEvents.value = Consumable(Event.ShowSyncLoadingDialog)
            onImageInput(imageService.saveCapturedImage(context, uri))
            endEvents.value = Consumable(Event.HideSyncLoadingDialog)
        }
    }

    companion object {
        const val TAG = "RoundEndAdditionalInfoViewModel"
    }
}
