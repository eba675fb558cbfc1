/*
 * Backs the round screens that share one round: it exposes the round, its steps, the user's
 * platform and the theme as LiveData, and sends one-shot navigation and error events through a
 * single Consumable stream. The round comes from a repository flow and is refreshed on demand or
 * when push updates arrive. Completing a round runs a fixed chain in handleNavigationOnComplete: a
 * blocking sync, a return-to-hub check, a closability check, metadata and hub-scan requirements,
 * and finally the close call. Several decisions read the current LiveData values, which asLiveData
 * and map only keep up to date while those LiveData have an active observer.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.core.shared.extensions.isPartialStatus
import com.fenratro.core.model.ControlParameters
import com.fenratro.core.usecase.returntohub.GetItemsRequiringReturnToHubScanUseCase
import com.fenratro.core.usecase.round.CloseRoundUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.round.synctasks.SyncTasksOrigin
import com.fenratro.core.usecase.round.synctasks.SynchronizePendingDataUseCase
import com.fenratro.core.usecase.rule.DependentTaskContract
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.library.networkstatus.NetworkStatusProvider
import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.reason.selection.UnableToCloseRoundFenratroException
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mobilenativefoundation.store.store5.StoreReadResponse

class RoundSharedViewModel(
    savedStateHandle: SavedStateHandle,
    val dateFormatter: DateFormatter,
    internal val errorParser: ErrorParser,
    roundRepository: RoundRepository,
    pushNotificationUpdater: PushNotificationUpdater,
    featureThemeManager: PlatformThemeManager,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val refreshRoundDataUseCase: RefreshRoundDataUseCase,
    internal val closeRoundUseCase: CloseRoundUseCase,
    private val synchronizePendingDataUseCase: SynchronizePendingDataUseCase,
    private val metadataScopeUtil: MetadataScopeUtil,
    private val networkStatusProvider: NetworkStatusProvider,
    private val crashReportService: CrashReportService,
    private val controlParameterLocalSource: ControlParameterLocalSource,
    private val getItemsRequiringReturnToHubScanUseCase: GetItemsRequiringReturnToHubScanUseCase,
    internal val logService: LogService
) : ViewModel() {

    /**
     * One-time events consumed by the round screens.
     */
    sealed class SharedEvent {
        /**
         * Carries an already parsed error; for repository, refresh and close failures that error
         * includes a retry action that calls refreshRound.
         */
        data class ShowError(val error: Error) : SharedEvent()
        object ScanHub : SharedEvent()
        object ShowPendingRequestsMessage : SharedEvent()
        object NavigateToSuccessfulComplete : SharedEvent()
        object NavigateToRoundCloseConfirmationDialog : SharedEvent()
        object NoInternetError : SharedEvent()
        object WrongScannedHubError : SharedEvent()
        data class NavigateToAdditionalInformation(val roundId: String) : SharedEvent()
        object ShowSyncLoadingDialog : SharedEvent()
        object HideSyncLoadingDialog : SharedEvent()
        object ShowSyncFailedDialog : SharedEvent()
        data class DisplayTransitionErrorDialog(val message: String) : SharedEvent()
        data class NavigateToReturnToHub(val roundId: String) : SharedEvent()
        object NavigateBackToMyMission : SharedEvent()
    }

    /**
     * The sync in triggerBlockingSync runs on this dispatcher, so the main thread stays free while
     * the completion chain waits for it.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Read once at construction; if the saved state has no "roundId" entry, error() throws
     * IllegalStateException and the ViewModel cannot be created.
     */
    val roundId =
        savedStateHandle.get<String>("roundId") ?: error("roundId is not available for the ViewModel")

    /**
     * Held as a nullable reference that onCleared drops, so it is not kept beyond the ViewModel's
     * life.
     */
    var stringProvider: StringProvider? = null

    val themeLiveData = featureThemeManager.primaryColor.asLiveData()

    /**
     * Store error responses become ShowError events whose retry calls refreshRound; any response
     * that is not Data holding a Round is dropped, so the LiveData keeps the last good round. The
     * onEach lambda only runs once this LiveData gets an active observer, after construction, so
     * mutableEvents declared below is already initialised by then.
     */
    val roundLiveData =
        roundRepository
            .observeRound(roundId)
            .onEach { response ->
                if (response is StoreReadResponse.Error) {
                    // postValue may be called from any thread; if two errors are posted before the
                    // main thread handles the first, only the later one is delivered.
                    mutableEvents.postValue(
                        Consumable(SharedEvent.ShowError(errorParser.fromStoreError(response) { refreshRound() }))
                    )
                }
            }
            .mapNotNull { (it as? StoreReadResponse.Data<*>)?.value as? Round }
            .asLiveData()

    /**
     * Null while no user is emitted or the user has no platform; the completion chain then finds
     * no metadata requirement, and isRoundCompletable treats the round as blocked.
     */
    internal val platformLiveData = getCurrentUserFlowUseCase
        .invokeFromNetworkStatus().asLiveData().map { it?.platform }

    /**
     * Steps without a parcel are skipped by the mapNotNull calls in the completion checks.
     */
    val stepsLiveData: LiveData<List<RoundStep>?> =
        roundLiveData.map { it?.stops }

    /**
     * Set to true and back to false around refreshRound and the close without a hub scan.
     */
    val isLoading = MutableLiveData(false)

    /** The quick-help hint over the step list (the tap-and-hold overlay); null once dismissed. */
    val quickHelp = MutableLiveData<String?>()

    /**
     * Uses setValue, so it must be called on the main thread; passing null clears the hint.
     */
    fun setQuickHelp(hint: String?) {
        quickHelp.value = hint
    }

    /**
     * Single stream for every SharedEvent; setValue overwrites, so while no observer is active
     * only the latest event is kept.
     */
    private val mutableEvents = MutableLiveData<Consumable<SharedEvent>>()
    val events: LiveData<Consumable<SharedEvent>> = mutableEvents

    /**
     * Once true, [handleNavigationOnComplete] no longer emits [SharedEvent.NavigateToReturnToHub].
     */
    var returnToHubCompleted: Boolean = false

    /**
     * Collects push updates in viewModelScope, so collection stops when the ViewModel is cleared.
     */
    init {
        pushNotificationUpdater.flow
            .onEach { command ->
                when (command) {
                    is PushUpdateCommand.RoundUpdate,
                    is PushUpdateCommand.ParcelUpdated,
                    -> {
                        // Round and parcel updates trigger a refresh without checking which round
                        // they concern, so any such push reloads this round.
                        refreshRound()
                    }

                    is PushUpdateCommand.RoundCompleted -> {
                        // Completion pushes for other rounds are ignored; only this round's id
                        // emits NavigateBackToMyMission.
                        if (command.roundId == roundId) {
                            mutableEvents.value = Consumable(SharedEvent.NavigateBackToMyMission)
                        }
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Drops the string provider reference so it is not held after the ViewModel is cleared.
     */
    override fun onCleared() {
        stringProvider = null
    }

    /**
     * Runs round completion as a chain in which each step either emits one event and stops or
     * hands on to the next. Example: the sync succeeds, no return-to-hub is needed, every parcel
     * is delivered, no end-of-period metadata is visible, and the round requires a hub scan at
     * end. Called with no hubId it emits ScanHub; called with the round's hub id it closes the
     * round with that hub; with any other id it emits WrongScannedHubError.
     */
    fun handleNavigationOnComplete(hubId: String? = null) {
        logService.logDebug(TAG, "handleNavigationOnComplete entered, hubId=$hubId, returnToHubCompleted=$returnToHubCompleted")
        viewModelScope.launch {
            // If the device is offline or the sync fails, the chain stops with
            // ShowSyncFailedDialog, so no close request is sent.
            val syncSucceeded = triggerBlockingSync()
            logService.logDebug(TAG, "sync result success=$syncSucceeded")
            if (!syncSucceeded) {
                mutableEvents.value = Consumable(SharedEvent.ShowSyncFailedDialog)
                return@launch
            }

            // Any exception from the return-to-hub check is logged and counted as false, so the
            // flow falls through to the normal close path.
            val showR2H = runCatching { shouldShowReturnToHub() }
                .onFailure { logService.logThrowable(TAG, it) }
                .getOrDefault(false)
            logService.logDebug(
                TAG,
                "shouldShowReturnToHub=$showR2H, returnToHubCompleted=$returnToHubCompleted",
            )
            // Once returnToHubCompleted is set, the redirect is suppressed and a later call goes
            // on to closing the round.
            if (showR2H && !returnToHubCompleted) {
                logService.logDebug(TAG, "emitting NavigateToReturnToHub for roundId=$roundId")
                mutableEvents.value = Consumable(SharedEvent.NavigateToReturnToHub(roundId))
                return@launch
            }

            // True when at least one parcel has a status outside delivered, picked up and ready to
            // collect, and that status is also not failed, partial or missing. A null step list
            // gives false, so the round is treated as closable.
            val isNotClosable = stepsLiveData.value?.mapNotNull { it.parcel }?.filter { parcel ->
                parcel.deliveryStatus !in listOf(
                    DeliveryStatus.DELIVERED,
                    DeliveryStatus.PICKED_UP,
                    DeliveryStatus.READY_TO_COLLECT
                )
                        && !parcel.deliveryStatus.isFailedStatus()
                        && !parcel.deliveryStatus.isPartialStatus()
                        && !parcel.deliveryStatus.isMissingStatus()
            }?.isNotEmpty() == true
            // An unfinished parcel routes to a confirmation dialog; no close request is made from
            // this branch.
            if (isNotClosable) {
                logService.logDebug(TAG, "branch=NavigateToRoundCloseConfirmationDialog (round not closable)")
                mutableEvents.value = Consumable(SharedEvent.NavigateToRoundCloseConfirmationDialog)
            } else {
                // Picks the first platform metadata entry requested at ROUND_PERIOD_END that is
                // visible in the current scope; a null platform or metadata list yields null and
                // skips this step.
                val mandatoryMetadata =
                    platformLiveData.value?.metadata?.firstOrNull {
                        it.providedOn == MetadataProvidedOn.ROUND_PERIOD_END && it.visible.contains(
                            metadataScopeUtil.scope
                        )
                    }
                if (mandatoryMetadata != null) {
                    logService.logDebug(TAG, "branch=NavigateToAdditionalInformation (metadata required)")
                    mutableEvents.value =
                        Consumable(SharedEvent.NavigateToAdditionalInformation(roundId))
                } else if (roundLiveData.value?.requires?.scanHub?.end == true && hubId == null) {
                    logService.logDebug(TAG, "branch=ScanHub (hub scan required, no hubId)")
                    mutableEvents.value = Consumable(SharedEvent.ScanHub)
                } else if (roundLiveData.value?.requires?.scanHub?.end == true && hubId != null) {
                    logService.logDebug(TAG, "branch=closeRoundWithHubScan(hubId=$hubId)")
                    // The scanned hub must equal the round's own hub id; a null round or hub never
                    // matches, which leads to WrongScannedHubError.
                    if (hubId == roundLiveData.value?.hub?.id) {
                        // Closes with the scanned hub; unlike the close without a hub scan,
                        // failures on this path are also reported to crash reporting.
                        viewModelScope.launch {
                            when (val result = closeRoundUseCase(
                                roundId = roundId,
                                hubId = hubId
                            )
                            ) {
                                is ResultWrapper.Success<*> -> mutableEvents.value =
                                    Consumable(SharedEvent.NavigateToSuccessfulComplete)

                                is ResultWrapper.Error -> {
                                    val error =
                                        errorParser.parse(result.error) {
                                            refreshRound()
                                        }
                                    // The round id is logged before the exception is recorded, so
                                    // the crash report carries it.
                                    crashReportService.log("${CrashReportKey.ROUND_ID}: $roundId")
                                    val sharedEvent =
                                        if (error.code == "000-007") {
                                            val errorMessage = "TRANSITION_ERROR ${error.message}"
                                            crashReportService.recordException(
                                                UnableToCloseRoundFenratroException(errorMessage)
                                            )
                                            SharedEvent.DisplayTransitionErrorDialog(error.message)
                                        } else {
                                            crashReportService.recordException(
                                                UnableToCloseRoundFenratroException(error.message)
                                            )
                                            SharedEvent.ShowError(error)
                                        }
                                    mutableEvents.value = Consumable(sharedEvent)
                                }

                                is ResultWrapper.Exception -> {
                                    // Unexpected exceptions become a generic error; the cast
                                    // requires the injected errorParser to be an ErrorParserImpl,
                                    // or it throws ClassCastException.
                                    val error =
                                        with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                                    mutableEvents.value =
                                        Consumable(SharedEvent.ShowError(error))
                                }
                            }
                        }
                    } else {    // round.hub.id doesn't match with hubId
                        mutableEvents.value = Consumable(SharedEvent.WrongScannedHubError)
                    }
                } else {
                    logService.logDebug(TAG, "branch=closeRoundWithoutMetadataAndHubScan")
                    // Reached only when no parcel blocks closing and neither end-of-period
                    // metadata nor an end hub scan is required.
                    closeRoundWithoutMetadataAndHubScan()
                }
            }
        }
    }

    /**
     * Returns false when a parcel still blocks completion and the platform blocks round completion
     * (or the platform is not known yet).
     */
    fun isRoundCompletable(): Boolean {
        // With no round loaded yet, nothing can block, so the round counts as completable.
        val roundNonNullable = roundLiveData.value ?: return true
        // Ignores parcels whose dependency is still unresolved in this round and parcels with a
        // missing status, then takes the first one whose progress is neither COMPLETED nor
        // READY_TO_COLLECT.
        val firstBlockedParcel =
            stepsLiveData.value?.mapNotNull { it.parcel }
                ?.filter { !DependentTaskContract.hasUnresolvedDependency(roundNonNullable, it.dependency) }
                ?.filter { !it.deliveryStatus.isMissingStatus() }?.firstOrNull {
                    it.progress !in listOf(ParcelProgress.COMPLETED, ParcelProgress.READY_TO_COLLECT)
                }
        // driverRoundForceConfirm != false holds for both true and null, so an unknown platform or
        // feature set blocks completion. Example: one unfinished parcel with the flag null gives
        // false; the same parcel with the flag false gives true.
        val isFirstBlockedParcelNotNullAndRoundCompletionBlocked =
            firstBlockedParcel != null && platformLiveData.value?.features?.driverRoundForceConfirm != false
        return !isFirstBlockedParcelNotNullAndRoundCompletionBlocked
    }

    /**
     * Retry from the sync-failed dialog: runs the close-round flow again, which starts with the
     * blocking sync.
     */
    fun onSyncRetryButtonClicked() {
        // Uses the default null hubId, so a round that needs an end hub scan goes through ScanHub
        // again.
        handleNavigationOnComplete()
    }

    /**
     * A success emits no event here; each failure's retry action calls this method again, which
     * starts a new coroutine.
     */
    fun refreshRound() {
        viewModelScope.launch {
            isLoading.value = true
            when (val result = refreshRoundDataUseCase(roundId)) {
                is ResultWrapper.Success<*> -> Unit
                is ResultWrapper.Error -> {
                    val error =
                        errorParser.parse(result.error) {
                            refreshRound()
                        }
                    mutableEvents.value = Consumable(SharedEvent.ShowError(error))
                }

                is ResultWrapper.Exception -> {
                    val error =
                        with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    mutableEvents.value =
                        Consumable(SharedEvent.ShowError(error))
                }
            }
            isLoading.value = false
        }
    }

    /**
     * Closes with the round id alone and handles errors like the hub-scan close, but without crash
     * reporting.
     */
    private fun closeRoundWithoutMetadataAndHubScan() {
        viewModelScope.launch {
            isLoading.value = true
            when (val result = closeRoundUseCase(roundId)
            ) {
                is ResultWrapper.Success<*> -> mutableEvents.value =
                    Consumable(SharedEvent.NavigateToSuccessfulComplete)

                is ResultWrapper.Error -> {
                    val error =
                        errorParser.parse(result.error) {
                            refreshRound()
                        }
                    // Transition errors (000-007) get a dedicated dialog
                    val sharedEvent =
                        if (error.code == "000-007") {
                            SharedEvent.DisplayTransitionErrorDialog(error.message)
                        } else {
                            SharedEvent.ShowError(error)
                        }
                    mutableEvents.value = Consumable(sharedEvent)
                }

                is ResultWrapper.Exception -> {
                    val error =
                        with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    mutableEvents.value =
                        Consumable(SharedEvent.ShowError(error))
                }
            }
            isLoading.value = false
        }
    }

    /**
     * Return-to-hub is offered only when the round is loaded, control parameters are cached for
     * it, and the scan-target use case finds at least one item for those parameters.
     */
    private suspend fun shouldShowReturnToHub(): Boolean {
        val round = roundLiveData.value
        if (round == null) {
            logService.logWarning(TAG, "shouldShowReturnToHub: round.value is null → false", null)
            return false
        }

        // Read from local storage only; nothing is fetched from the network here.
        val cachedCps = controlParameterLocalSource.getForRound(roundId)
        logService.logDebug(TAG, "cached CPs for roundId=$roundId: ${cachedCps.size}")
        val controlParameters = ControlParameters(cachedCps)
        // No CP cached for this round → R2H is inactive.
        if (cachedCps.isEmpty()) {
            logService.logDebug(TAG, "no CPs cached → false (preparation may not have run for this round)")
            return false
        }
        // A single scan target is enough to make the result true; the list itself is otherwise
        // only logged.
        val itemsToScan = getItemsRequiringReturnToHubScanUseCase.getScanTargets(round, controlParameters)
        logService.logDebug(
            TAG,
            "items requiring R2H scan: ${itemsToScan.size} (itemIds=${itemsToScan.map { it.item.id }})",
        )
        return itemsToScan.isNotEmpty()
    }

    /**
     * Waits for blocking pending sync with a loading dialog before proceeding to navigation.
     * Returns false if offline or if sync fails.
     */
    private suspend fun triggerBlockingSync(): Boolean {
        // The loading dialog is shown before the online check, so each exit path emits
        // HideSyncLoadingDialog to close it again.
        mutableEvents.value = Consumable(SharedEvent.ShowSyncLoadingDialog)

        // Being offline counts as a failed sync; the caller then shows the sync-failed dialog.
        if (!networkStatusProvider.isOnline()) {
            mutableEvents.value = Consumable(SharedEvent.HideSyncLoadingDialog)
            return false
        }

        // Suspends until the sync use case finishes on the IO dispatcher, and returns its Boolean
        // result unchanged.
        val success = withContext(ioDispatcher) {
            synchronizePendingDataUseCase(SyncTasksOrigin.ROUND_CLOSURE)
        }

        mutableEvents.value = Consumable(SharedEvent.HideSyncLoadingDialog)
        return success
    }

    companion object {
        private const val TAG = "RoundSharedViewModel"
    }
}
