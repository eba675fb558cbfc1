/*
 * Drives the screen where a user picks a failure reason to complete a round, optionally uploads a
 * photo, and then opens a metadata step, asks for a hub scan, or closes the round directly. The
 * round arrives from a repository flow and the user's failed-reason list from the current-user
 * flow. Both are combined to find the chosen reason by its description text. Typical order:
 * loadReasons refreshes the round, restoreState sets the typed text, saveFile uploads or skips the
 * photo, proceedAfterImage picks the next step, and loadImage finishes after a hub scan. Every
 * outcome is posted to one Consumable event stream, and the last scope is kept so error retries
 * can relaunch work.
 */
package com.fenratro.mobile.shared.reason.selection

import androidx.lifecycle.LiveData
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.UploadPlatformRelatedImageUseCase
import com.fenratro.core.usecase.round.CloseRoundUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoParam
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModelDelegate.Event
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import java.io.File
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.StoreReadResponse

class RoundCompleteReasonSelectionViewModel(
    val roundId: String,
    private val errorParser: ErrorParser,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    roundRepository: RoundRepository,
    private val uploadImageUseCase: UploadPlatformRelatedImageUseCase,
    private val closeRoundUseCase: CloseRoundUseCase,
    private val refreshRoundDataUseCase: RefreshRoundDataUseCase,
    private val metadataScopeUtil: MetadataScopeUtil,
    private val crashReportService: CrashReportService,
    private val logService: LogService
) : ReasonSelectionViewModelDelegate {

    /**
     * Current user data as LiveData; its platform supplies both the failed-reason list and the
     * metadata definitions checked before closing.
     */
    override val reasons = getCurrentUserFlowUseCase.invokeFromNetworkStatus().asLiveData()

    override val isImageRequired = MutableLiveData(false)
    /**
     * Holds the uploaded photo id so that a later hub scan in loadImage can still pass it to the
     * close call.
     */
    private val imageId = MutableLiveData<String?>()
    override val isSaveInProgress = MutableLiveData(false)

    /**
     * Error responses are not dropped silently: each one posts ShowError with a retry that calls
     * retryLoading. Only Data responses reach the LiveData, and distinctUntilChanged stops an
     * unchanged round from re-triggering the combined LiveData below.
     */
    private val round =
        roundRepository.observeRound(roundId)
            .onEach {
                if (it is StoreReadResponse.Error) {
                    val error = errorParser.fromStoreError(it) {
                        retryLoading()
                    }
                    events.postValue(Consumable(Event.ShowError(error)))
                }
            }.mapNotNull { (it as? StoreReadResponse.Data<Round>)?.value }
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Yields the platform's failed reasons only once a round is loaded; until then it stays null,
     * so no reason can be selected.
     */
    override val selectedReasonTitle = combineTwoLiveData(reasons, round) { u, r ->
        u?.platform?.parcelFailedReasons?.takeIf { r != null }
    }

    override val reasonText = MutableLiveData<String>()
    /**
     * Despite the lambda parameter names, the first argument is the typed reasonText and the
     * second is the reason list. A reason matches when any of its localized descriptions equals
     * that text, and the result is null when nothing matches.
     */
    override val selectedReason = combineTwoLiveData(reasonText, selectedReasonTitle) { title, failedReasons ->
        failedReasons?.find { fr -> fr.description.any { it.text == title } }
    }
    override val customReason = MutableLiveData<String>()

    /**
     * Single channel for navigation and error events; wrapping each in Consumable lets the UI
     * handle it only once.
     */
    private val events = MutableLiveData<Consumable<Event>>()
    override val isLoading: LiveData<Consumable<Event>>
        get() = events

    /**
     * Last scope handed in by the UI; retryLoading uses it and does nothing while it is still
     * null.
     */
    var currentScope: CoroutineScope? = null

    /**
     * Returns without any event when no reason is selected. Otherwise it takes the first matching
     * branch: visible round-end metadata opens the metadata screen, then a required end hub scan,
     * and only then a direct close.
     */
    private fun proceedAfterImage(scope: CoroutineScope, imageId: String?) {
        val failureReason =
            selectedReason.value ?: return
        // Keeps only metadata collected at round period end that is visible in the current scope;
        // for example, two such entries with only one visible give a non-empty list, so the
        // metadata screen wins.
        val metadata = reasons.value?.platform?.metadata?.filter {
            it.providedOn == MetadataProvidedOn.ROUND_PERIOD_END
                    && it.visible.contains(metadataScopeUtil.scope)
        }
        if (metadata != null && metadata.isNotEmpty()) {
            events.value = Consumable(
                Event.NavigateToRoundCompleteMetadata(
                    roundId,
                    RoundEndAdditionalInfoParam(
                        failureReason.id,
                        imageId,
                        customReason.value,
                        null
                    )
                )
            )
        } else if (round.value?.requires?.scanHub?.end == true) {
            // The close waits for loadImage, which runs after the hub is scanned and passes the
            // hub id.
            events.value = Consumable(Event.ScanHub)
        } else {
            currentScope = scope
            scope.launch {
                closeRoundAndNavigate(failureReason, imageId, null, scope)
            }
        }
    }

    private suspend fun closeRoundAndNavigate(
        failureReason: FailedReason,
        imageId: String?,
        hubId: String?,
        scope: CoroutineScope
    ) {
        // Sends the reason, typed text and photo id; hubId is null unless it comes from a hub
        // scan.
        when (val closeRoundResult = closeRoundUseCase(
            roundId = roundId,
            vehicleFailureReason = failureReason,
            vehicleStartKm = customReason.value,
            vehicleParkingLocation = imageId,
            hubId = hubId
        )) {
            is ResultWrapper.Success<*> -> {
                events.value = Consumable(Event.NavigateToSuccessfulComplete)
            }
            is ResultWrapper.Error -> {
                // The retry reruns proceedAfterImage, so the choice of next step is made again
                // rather than only repeating the close call.
                val closeRoundException = errorParser.parse(closeRoundResult.error) {
                    proceedAfterImage(scope, imageId)
                }
                val message = closeRoundException.message
                crashReportService.log("${CrashReportKey.ROUND_ID}: $roundId")
                // This code gets a dedicated dialog and a TRANSITION_ERROR prefix in the crash
                // report; every other code shows the generic error.
                when (closeRoundException.code) {
                    "000-007" -> {
                        crashReportService.recordException(
                            UnableToCloseRoundFenratroException(
                                message = "TRANSITION_ERROR ${closeRoundException.message}"
                            )
                        )
                        events.value = Consumable(Event.DisplayTransitionErrorDialog(message))
                    }
                    else -> {
                        crashReportService.recordException(
                            UnableToCloseRoundFenratroException(closeRoundException.message)
                        )
                        events.value = Consumable(Event.ShowError(closeRoundException))
                    }
                }
            }
            is ResultWrapper.Exception -> {
                // Thrown exceptions have no parsed error, so they are turned into a generic error
                // before being reported and shown.
                val error = with(errorParser as ErrorParserImpl) { closeRoundResult.exception.toGenericError() }
                crashReportService.log("${CrashReportKey.ROUND_ID}: $roundId")
                crashReportService.recordException(UnableToCloseRoundFenratroException(error.message))
                events.value = Consumable(Event.ShowError(error))
            }
        }
    }

    /**
     * Flags save in progress for the whole upload. It clears the flag after any of the three
     * results, but only once proceedAfterImage has returned.
     */
    private suspend fun uploadFailureReasonImage(
        photoFile: File,
        platform: String,
        scope: CoroutineScope
    ) {
        isSaveInProgress.value = true
        when (val uploadImageResult =
            uploadImageUseCase(photoFile, platform)) {
            is ResultWrapper.Success<String> -> {
                // Stored before proceeding so a later hub scan can reuse the id.
                imageId.value = uploadImageResult.value
                proceedAfterImage(scope, uploadImageResult.value)
            }
            is ResultWrapper.Error -> {
                // Retry restarts from saveFile with the same file, so the platform is read again
                // from the current round.
                val error = errorParser.parse(uploadImageResult.error) {
                    saveFile(scope, photoFile)
                }
                events.value = Consumable(Event.ShowError(error))
            }
            is ResultWrapper.Exception -> {
                val error = with(errorParser as ErrorParserImpl) { uploadImageResult.exception.toGenericError() }
                events.value = Consumable(Event.ShowError(error))
            }
        }
        isSaveInProgress.value = false
    }

    private fun retryLoading() {
        currentScope?.let { loadReasons(it, roundId) }
    }

    /**
     * Success posts no event. Errors offer a retry that relaunches this refresh in the same scope
     * and records it as currentScope.
     */
    private suspend fun refreshRound(roundId: String, scope: CoroutineScope) {
        isSaveInProgress.value = true
        when (val refreshResult = refreshRoundDataUseCase(roundId)) {
            is ResultWrapper.Success<*> -> Unit
            is ResultWrapper.Error -> {
                val error = errorParser.parse(refreshResult.error) {
                    currentScope = scope
                    scope.launch {
                        refreshRound(roundId, scope)
                    }
                }
                events.value = Consumable(Event.ShowError(error))
            }
            is ResultWrapper.Exception -> {
                val error = with(errorParser as ErrorParserImpl) { refreshResult.exception.toGenericError() }
                events.value = Consumable(Event.ShowError(error))
            }
        }
        isSaveInProgress.value = false
    }

    /**
     * Entry point from the UI; storing the scope here is what makes retryLoading work later.
     */
    override fun loadReasons(scope: CoroutineScope, roundId: String) {
        currentScope = scope
        scope.launch {
            refreshRound(roundId, scope)
        }
    }

    /**
     * The scanned hub must equal the round's hub; if not, or if no round is loaded (null never
     * equals the id), WrongScannedHubError is posted.
     */
    override fun loadImage(scope: CoroutineScope, scannedHubId: String) {
        currentScope = scope
        if (round.value?.hub?.id == scannedHubId) {
            // Without a matched reason the scan is silently ignored.
            val failureReason = selectedReason.value
                ?: return
            val id = imageId.value
            currentScope = scope
            scope.launch {
                closeRoundAndNavigate(failureReason, id, scannedHubId, scope)
            }
        } else {
            events.value = Consumable(Event.WrongScannedHubError)
        }
    }

    private var stringProvider: StringProvider? = null
    override fun initStrings(stringProvider: StringProvider?) {
        this.stringProvider = stringProvider
    }

    /**
     * Repopulates the typed reason and custom text, for example after recreation; selectedReason
     * then recomputes from reasonText.
     */
    override fun restoreState(customReason: String?, reasonTitle: String?) {
        (logService as FenratroLogService).let {
            it.logDebug("RoundCompleteReasonSelectionViewModel", "[MOB-2633] RoundCompleteReasonSelectionViewModel")
            it.logDebug("RoundCompleteReasonSelectionViewModel", "[MOB-2633] customReason: $customReason")
            it.logDebug("RoundCompleteReasonSelectionViewModel", "[MOB-2633] selectedReason: $reasonTitle")
        }
        reasonText.value = reasonTitle
        this.customReason.value = customReason
    }

    /**
     * With no file, or with no round platform loaded yet, the upload is skipped and the flow
     * continues with a null photo id.
     */
    override fun saveFile(scope: CoroutineScope, file: File?) {
        val platform = round.value?.platform
        if (file != null && platform != null) {
            scope.launch {
                uploadFailureReasonImage(file, platform, scope)
            }
        } else {
            proceedAfterImage(scope, null)
        }
    }

}
