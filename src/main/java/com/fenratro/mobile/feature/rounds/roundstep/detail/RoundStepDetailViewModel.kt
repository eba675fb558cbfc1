/*
 * Serves the detail screen for one stop of a round, found by parcelId, and derives all its state
 * from the round and platform held by RoundSharedViewModel. The shared round is mapped to the
 * matching step and then to its parcel, and the screen flags (status, recipient, on-site, contact,
 * call, estimated time window) are combined from those streams, so they recompute when the shared
 * round changes. The init block restores edited metadata, keeps the metadata view models in step
 * with the parcel through observers bound to viewModelScope, and keeps the on-site flag in
 * SavedStateHandle. isOnSiteRequired, isDelivered and getDependentStep read the streams' current
 * values, so they fall back to fixed answers while the round or step is unknown.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.usecase.GetSMSMessagesUseCase
import com.fenratro.core.usecase.parcel.FetchParcelByIdUseCase
import com.fenratro.core.usecase.parcel.SaveParcelMetadataUseCase
import com.fenratro.core.usecase.parcel.UpdateParcelOnSiteUseCase
import com.fenratro.core.usecase.rule.DependentTaskContract
import com.fenratro.core.usecase.voip.GetVOIPTaskStatusUseCase
import com.fenratro.core.usecase.voip.GetVOIPTokenUseCase
import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.parcel.detail.ParcelDetailViewModel
import com.fenratro.mobile.feature.parcel.detail.ParcelDetailViewModel.Event
import com.fenratro.mobile.feature.rounds.map.isCompletedOrReadyToCollect
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import com.fenratro.mobile.feature.rounds.roundstep.identification.RecipientIdentificationFlag
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.FirebaseRemoteConfigService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.util.distanceBetween
import com.fenratro.mobile.shared.util.toLatLng
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.combineTwoSources
import com.fenratro.mobile.shared.extensions.combineWith
import com.fenratro.mobile.shared.extensions.countUndeliveredSteps
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup
import com.fenratro.mobile.shared.extensions.isDeliveryWithFlag
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.launch

/**
 * Passes the shared use cases and metadata view models to ParcelDetailViewModel and keeps only
 * those it uses directly.
 */
class RoundStepDetailViewModel(
    handle: SavedStateHandle,
    val parcelId: String,
    private val roundSharedViewModel: RoundSharedViewModel,
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    private val getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase,
    updateParcelOnSiteUseCase: UpdateParcelOnSiteUseCase,
    saveParcelMetadataUseCase: SaveParcelMetadataUseCase,
    getSmsMessagesUseCase: GetSMSMessagesUseCase,
    errorParser: ErrorParser,
    infoMetadataViewModel: InfoMetadataViewModel,
    metadataViewModel: MetadataViewModel,
    logService: LogService,
    private val remoteConfigService: RemoteConfigService,
    private val imageService: ImageService,
    getVoipTaskStatusUseCase: GetVOIPTaskStatusUseCase,
    getVoipTokenUseCase: GetVOIPTokenUseCase,
    private val fetchParcelByIdUseCase: FetchParcelByIdUseCase,
    private val featureFlagService: FeatureFlagService
) : ParcelDetailViewModel(
    saveParcelMetadataUseCase = saveParcelMetadataUseCase,
    infoMetadataViewModel = infoMetadataViewModel,
    baseMetadataViewModel = metadataViewModel,
    errorParser = errorParser,
    getCurrentUserLocationUseCase = getCurrentUserLocationUseCase,
    updateParcelOnSiteUseCase = updateParcelOnSiteUseCase,
    getSmsMessagesUseCase = getSmsMessagesUseCase,
    logService = logService,
    remoteConfigService = remoteConfigService,
    getVoipTaskStatusUseCase = getVoipTaskStatusUseCase,
    getVoipTokenUseCase = getVoipTokenUseCase
) {

    // Every per-stop value below comes from this shared round, so a change made from the round
    // list also reaches this screen.
    private val roundLiveData = roundSharedViewModel.roundLiveData

    // Exposes the whole round as the base class's task, unchanged.
    override val taskLiveData: LiveData<Round?> = roundLiveData.map { it }

    // find returns the first stop whose parcel id matches, so a repeated parcel id resolves to the
    // earliest stop. The result is null when the round is null, has no stops or has no stop with
    // this parcel.
    val roundStep = roundLiveData.map { round ->
        round?.stops?.find { it.parcel?.id == parcelId }
    }

    override val platformLiveData: LiveData<Platform?> = roundSharedViewModel.platformLiveData

    // Null both when the step is unknown and when the step has no parcel.
    override val parcelLiveData: LiveData<Parcel?> =
        roundStep.map {
            it?.parcel
        }

    // Parcel fetched by id to show its estimated time window; null while unknown or disabled.
    private val etaParcel = buildEtaParcelStream(
        parcelLiveData.map { it?.id },
        platformLiveData.map { it?.displayOriginalEtaToDriver == true }
    ) { id ->
        val result = fetchParcelByIdUseCase(id)
        // A failed fetch is only logged here. buildEtaParcelStream then emits nothing more for
        // this id, so the stream stays at null.
        if (result !is ResultWrapper.Success) {
            logService.logDebug(TAG, "estimatedTimeWindow fetch skipped for parcel $id: $result")
        }
        result
    }

    // True only while saveImage is running. detailState gives it out read-only so the screen can
    // show progress.
    private val imageSaving = MutableLiveData(false)
    override val detailState: LiveData<Boolean>
        get() = imageSaving

    // True when the round is known and the step's dependency resolves to another stop of that
    // round. It reads the round's current value instead of joining it, so it recomputes only when
    // roundStep emits. roundStep is mapped from the same round, so the two stay in step.
    override val recipientState = roundStep.map { step ->
        roundLiveData.value?.let { round ->
            DependentTaskContract.getDependentRoundStep(round, step?.parcel?.dependency)
        } != null
    }

    // True for any parcel that carries a dependency, whether or not that dependency resolves to a
    // stop in the round.
    override val returnState = roundStep.map {
        it?.parcel?.dependency != null
    }

    override val stepTypeLiveData = roundStep.map {
        it?.type
    }

    // A null step counts as complete, so an unknown step never shows the status. isOnSiteRequired
    // and isDelivered read current values, not the joined ones. Example: a known round, an open
    // step, no forced on-site check, no dependency and no dependent stop gives true.
    override val statusLiveData = combineThreeSources(
        roundLiveData, roundStep, recipientState
    ) { round, step, recipient ->
        val completeState = step?.isCompletedOrReadyToCollect() ?: true
        round != null && completeState.not() && isOnSiteRequired().not() && isDelivered() &&
                (recipient ?: false).not()
    }

    // The fetched parcel from etaParcel is ignored by the final lambda. Only the visibility
    // computed here is emitted.
    override val taskDetailLiveData = combineFourSources(
        getLoadingState(), roundStep, platformLiveData, roundLiveData
    ) { loading, step, platform, round ->
        val loadingValue = loading ?: false
        // A null loading state counts as not loading, so the window can show before any load has
        // reported.
        val isEstimatedTimeWindowAvailable =
            loadingValue.not() && platform?.displayOriginalEtaToDriver == true
        // Only these three parcel statuses count as active. Every other status hides the time
        // window.
        val isRoundActive = when (step?.parcel?.deliveryStatus) {
            DeliveryStatus.PENDING, DeliveryStatus.IN_DELIVERY, DeliveryStatus.DEPARTED -> true
            else -> false
        }
        // Also false when the step is unknown, because a null parcel id never equals parcelId.
        isRoundActive && isEstimatedTimeWindowAvailable && step?.parcel?.id == parcelId
    }.combineWith(etaParcel) { etaVisible, _ -> etaVisible }

    /**
     * The stop as the task detail card shows it: its sequence, arrival time and parcel, the number
     * of stops still to serve and the platform's colour; the estimated window is offered when the
     * platform displays the original ETA. Emits once the step, platform and round are known.
     */
    val taskDetailUiModel: LiveData<TaskDetailUiModel> = combineThreeSources(
        roundStep, platformLiveData, roundLiveData
    ) { step, platform, round ->
        TaskDetailUiModel(
            primaryColor = platform?.primaryColor.orEmpty(),
            taskSequence = step?.sequence,
            arrivalTime = step?.arriveTime,
            parcel = step?.parcel,
            taskCount = round.countUndeliveredSteps(),
            stringProvider = metadataViewModel.getStringProvider(),
            dateFormatter = roundSharedViewModel.dateFormatter,
            isEstimatedTimeAvailable = platform?.displayOriginalEtaToDriver == true,
            isRecipientIdentificationRequired = requiresRecipientIdentification(step)
        )
    }

    // Null until the round is known. After that, the contract decides the status from the step's
    // dependency, which may itself be null.
    override val dependencyStatus = combineTwoLiveData(roundLiveData, roundStep) { round, step ->
        round?.let {
            DependentTaskContract.getDependencyStatus(it, step?.parcel?.dependency)
        }
    }

    /**
     * The can't-complete state: an open stop whose recipient must still be identified (the
     * identify button shows instead of mark-as-successful). callState is joined only to trigger
     * recomputation. A null step counts as not complete here, unlike statusLiveData, and an
     * unknown dialog state counts as visible.
     */
    override val voipStatus = combineThreeSources(
        roundStep, callState, dialogState
    ) { step, _, dialog ->
        val completeState = step?.isCompletedOrReadyToCollect() ?: false
        val isDialogInvisible = dialog?.not() ?: false
        completeState.not() && isDialogInvisible &&
            requiresRecipientIdentification(step) && step?.parcel?.recipientIdentification == null
    }

    // The primary phone comes first, then the extra phones. A step without contact gives an empty
    // list. Lists compare by content, so distinctUntilChanged drops round refreshes that leave the
    // numbers unchanged.
    override val contactData = roundStep
        .map {
            if (it?.parcel?.contact != null) {
                val list: ArrayList<String> = ArrayList()
                it.parcel?.contact?.phone?.let { phone -> list.add(phone) }
                it.parcel?.contact?.extraPhones?.let { extraPhones ->
                    list.addAll(extraPhones.toList())
                }
                list
            } else {
                emptyList()
            }
        }
        .distinctUntilChanged()

    // Example: an open delivery on a platform that validates forced on-site addresses gives true.
    // A completed delivery, a step of another type or a missing platform gives false.
    override val onSiteButtonState = combineTwoLiveData(roundStep, platformLiveData) { step, platform ->
        step?.type.isDeliveryOrPickup() &&
                platform?.features?.driverShouldValidateForcedOnsiteAddress == true &&
                step.isCompletedOrReadyToCollect().not()
    }

    // This is a getter, so each access builds a new LiveData through distinctUntilChanged. Readers
    // therefore do not share one instance.
    override val callState
        get() = combineTwoLiveData(
            liveData1 = isOnSiteUpdated,
            liveData2 = roundStep,
            combine = ::isArrivedOrContacted
        ).distinctUntilChanged()

    // Applies only when the platform validates forced on-site addresses. It ranks the stops that
    // are deliveries or pickups, leaves out missing ones and ones with an unresolved dependency,
    // and sorts the rest by stopSequence. When the stop just before this one is done, or there is
    // none, and this stop is still open, no on-site check is needed. Example: stop 1 completed and
    // stop 2 (this one) open gives false. Stop 1 open and stop 2 open falls through to the check
    // below and gives true.
    override fun isOnSiteRequired(): Boolean {
        val platform = platformLiveData.value
        if (platform != null && platform.features.driverShouldValidateForcedOnsiteAddress) {
            val stops = roundLiveData.value?.stops
            if (stops != null) {
                val round = roundLiveData.value ?: return false
                val tasks = stops.filter { task ->
                    task.type.isDeliveryOrPickup() &&
                            !(task.type?.isDeliveryOrPickup() == true &&
                                    task.parcel?.progress == ParcelProgress.MISSING)
                }.filter { task ->
                    !DependentTaskContract.hasUnresolvedDependency(round, task.parcel?.dependency)
                }.sortedBy { stop ->
                    stop.stopSequence
                }
                val currentStepIndex = tasks.indexOfFirst { step -> step.parcel?.id == parcelId }
                // This stop is not among the ranked stops, for example because of its type or a
                // pending dependency.
                if (currentStepIndex == -1) return false
                val currentTask = tasks.getOrNull(currentStepIndex)
                // For the first ranked stop, index -1 gives null, which counts as a finished
                // previous stop.
                val lastStep = tasks.getOrNull(currentStepIndex - 1)
                // A missing delivery or pickup counts as done for the previous stop.
                val isPreviousDoneOrMissing = lastStep == null ||
                        lastStep.isCompletedOrReadyToCollect() ||
                        (lastStep.type?.isDeliveryOrPickup() == true &&
                                lastStep.parcel?.progress == ParcelProgress.MISSING)
                if (isPreviousDoneOrMissing && currentTask.isCompletedOrReadyToCollect().not()) {
                    return false
                }
            }
            // Reached when the stops are unknown or the previous stop is still open. In both cases
            // an open step requires the on-site check.
            if (roundStep.value.isCompletedOrReadyToCollect().not()) {
                return true
            }
        }
        return false
    }

    // Returns false only when both the round and the step are known and the step's dependency
    // status is anything other than NO_DEPENDENCY. An unknown round or step counts as delivered.
    override fun isDelivered(): Boolean {
        val round = roundLiveData.value
        val step = roundStep.value
        if (round != null && step != null) {
            if (DependentTaskContract.getDependencyStatus(round, step.parcel?.dependency) !=
                DependentTaskContract.DependencyStatus.NO_DEPENDENCY
            ) {
                return false
            }
        }
        return true
    }

    // Null while the round is unknown, and otherwise whatever the contract resolves for the step's
    // dependency.
    override fun getDependentStep(): RoundStep? {
        val round = roundLiveData.value ?: return null
        return DependentTaskContract.getDependentRoundStep(round, roundStep.value?.parcel?.dependency)
    }

    // The local parcelId holds what saveCapturedImage returns and hides the constructor property
    // inside this block. It is passed to addImage as it is.
    fun saveImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            imageSaving.value = true
            val parcelId = imageService.saveCapturedImage(context, uri)
            addImage(parcelId)
            imageSaving.value = false
        }
    }

    init {
        logService.logDebug(TAG, "init")
        // Edits saved before the view model was recreated take precedence. A null result falls
        // back to the parcel's own metadata below.
        var currentMetadata: Map<String, Any?>? = saveAndRestoreMetadataHelper.restoreTaskMetadata(metadataViewModel::getEditedValues)
        // On each step emission, the parcel goes to the info metadata view model. The editable
        // metadata is reset to the parcel's unless a save is in progress, so a round refresh
        // during a save does not replace the values being saved.
        observeUntilCancelled(roundStep, viewModelScope) {
            it?.parcel?.let(infoMetadataViewModel::setParcel)
            val isBusy = saveState.value ?: false
            if (isBusy.not()) {
                setMetadata(it?.parcel?.metadata.orEmpty())
            }
        }
        setCoroutineScope(viewModelScope)
        // roundStep may have no value yet at this point, and then the metadata starts as an empty
        // map.
        if (currentMetadata == null) {
            currentMetadata = roundStep.value?.parcel?.metadata.orEmpty()
        }
        setMetadata(currentMetadata)
        // Ends the on-site loading indicator once the shared round reports this stop as completed
        // or ready to collect, for example after the on-site update reaches the round.
        observeUntilCancelled(roundLiveData, viewModelScope) { round ->
            val step = round?.stops?.find { it.parcel?.id == parcelId }
            if (step != null && step.isCompletedOrReadyToCollect()) {
                stopOnSiteLoading()
            }
        }

        // Restores the on-site flag after the process is recreated. If the key is missing or its
        // value was stored as null, getBoolean gives false.
        handle.get<Bundle>(SAVED_STATE_KEY)?.let { bundle ->
            isOnSiteUpdated.value = bundle.getBoolean(ONSITE_VISIBILITY)
        }
        // The provider is asked for a bundle each time state is saved, so the latest value of
        // isOnSiteUpdated is kept. Changing either key stops old saved bundles from being
        // restored.
        handle.setSavedStateProvider(SAVED_STATE_KEY) {
            bundleOf(
                ONSITE_VISIBILITY to isOnSiteUpdated.value
            )
        }

        // map does not remove duplicates, so a round refresh hands the same parcel to
        // onParcelScanned again. Null parcels are skipped.
        observeUntilCancelled(parcelLiveData, viewModelScope) {
            it?.let(metadataViewModel::onParcelScanned)
        }

        // The same parcel stream also feeds saved-parcel handling and the VOIP parameters, in the
        // order registered.
        observeUntilCancelled(parcelLiveData, viewModelScope, ::handleSavedParcel)
        observeUntilCancelled(parcelLiveData, viewModelScope, ::setVoipParams)
        // Forwards each non-null save state so the metadata screen reflects it.
        observeUntilCancelled(saveState, viewModelScope) { currentSaveState ->
            currentSaveState?.let {
                metadataViewModel.updateSaveState(currentSaveState)
            }
        }
    }

    /**
     * Confirms that the driver arrived at this stop. Without a position the driver is asked to
     * confirm without coordinates. Within the on-site geofence radius of the stop's address (or
     * when the address has no coordinates) the stop is marked on site at once; farther away the
     * driver confirms, through the misroute dialog when the platform validates forced on-site
     * addresses, else through a simple warning.
     */
    fun confirmArrival() {
        // Does nothing until the step's parcel is known.
        val parcel = parcelLiveData.value ?: return
        viewModelScope.launch {
            when (val position = getCurrentUserLocationUseCase.getCurrentUserPosition()) {
                GetCurrentUserLocationUseCase.UserPosition.Disabled -> events.value =
                    Consumable(Event.DisplayConfirmationDialogNoCoordinates(parcel.id))
                is GetCurrentUserLocationUseCase.UserPosition.Position -> {
                    val target = parcel.location.locationCoordinates?.geometry?.let(::toLatLng)
                    val radius = (remoteConfigService as FirebaseRemoteConfigService).getOnSiteGeofenceRadius()
                    when {
                        // Example: with a radius of 100 and the driver 80 away, the stop is
                        // updated on site at once with no dialog. A stop without coordinates is
                        // always updated at once.
                        target == null || position.position.distanceBetween(target) <= radius ->
                            updateParcelOnSite(false, null, position.position)
                        platformLiveData.value?.features?.driverShouldValidateForcedOnsiteAddress == true ->
                            events.value = Consumable(Event.DisplayOnsiteConfirmationDialog(parcel.id, position.position))
                        else ->
                            events.value = Consumable(Event.DisplaySimpleOnsiteConfirmationDialog(parcel.id, position.position))
                    }
                }
            }
        }
    }

    // Same order as contactData, but built from the current step each call as a new list. It is
    // empty while the step or its contact is unknown.
    fun getContactNumbers(): ArrayList<String> {
        val parcel = roundStep.value?.parcel
        val contact = parcel?.contact
        val list: ArrayList<String> = ArrayList()
        contact?.phone?.let { phone -> list.add(phone) }
        contact?.extraPhones?.let { extraPhones -> list.addAll(extraPhones.toList()) }
        return list
    }

    // All four conditions must hold: the recipient identification flag is on, the task is known,
    // it is not a delivery matching isDeliveryWithFlag, and its driver requirements ask for
    // recipient identification.
    fun requiresRecipientIdentification(task: RoundStep?): Boolean {
        return featureFlagService.isFlagEnabled(
            RecipientIdentificationFlag.instance
        ) &&
                task != null &&
                !task.isDeliveryWithFlag() &&
                task.requires?.driver?.recipientIdentification == true
    }

    companion object {
        private const val TAG = "RoundStepDetailViewModel"
        private const val SAVED_STATE_KEY = "parcelDetailBundleKey"
        private const val ONSITE_VISIBILITY = "arrivedAtLocationVisibility"

        /**
         * Emits null first, then the parcel fetched by id once an id is known and fetching is
         * enabled. Failed fetches emit nothing more.
         */
        private fun buildEtaParcelStream(
            parcelId: LiveData<String?>,
            enabled: LiveData<Boolean>,
            fetch: suspend (String) -> ResultWrapper<Parcel>
        ): LiveData<Parcel?> =
            combineTwoSources(parcelId, enabled) { id, isEnabled -> id to (isEnabled == true) }
                .distinctUntilChanged()
                .switchMap { (id, isEnabled) ->
                    liveData<Parcel?> {
                        // Emitting null first clears the previous parcel whenever the id or the
                        // enabled flag changes. Because of distinctUntilChanged, a refresh that
                        // repeats the same pair does not fetch again.
                        emit(null)
                        // A null id or a disabled display leaves the stream at null.
                        if (id == null || !isEnabled) return@liveData
                        val result = fetch(id)
                        if (result is ResultWrapper.Success) emit(result.value)
                    }
                }
    }
}
