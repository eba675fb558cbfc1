/*
 * Runs the failed-delivery flow of one parcel for either a driver or a collection point manager.
 * The parcel comes from the driver's round step or from local storage by id. It is combined with
 * the current user to build the metadata subjects and the ordered flow steps, and a recipient
 * survey step is appended when enabled. goToNextStep and goToPreviousStep move currentStep and
 * send navigation events; after the last step the failure parameters, with location and any
 * signature, go to the parent delivery view model to be saved. The current step, item index and
 * chosen reason are written to saved state and read back on creation.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure

import android.os.Bundle
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.Platform
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.TaskSignature
import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsFailedUseCase
import com.fenratro.core.usecase.round.GetLocalRoundStepByParcelIdUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.feature.recipientsurvey.domain.model.RecipientSurveyResult
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.ProgressStepper
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Service
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject
import com.fenratro.shared.recipientsurvey.domain.model.SurveyCompletion
import com.fenratro.shared.recipientsurvey.domain.usecase.IsRecipientSurveyStepEnabledUseCase
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds the flow position and the chosen reason; the parent deliverySharedViewModel supplies the
 * user type and loading flag and is asked to save through onSaveParcelDelivery.
 */
class ParcelFailureDeliverySharedViewModel(
    handle: SavedStateHandle,
    val deliverySharedViewModel: ParcelDeliverySharedViewModel,
    getLocalRoundStepByParcelIdUseCase: GetLocalRoundStepByParcelIdUseCase,
    getLocalParcelByIdUseCase: GetLocalParcelByIdUseCase,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val currentUserLocationUseCase: GetCurrentUserLocationUseCase,
    themeManager: PlatformThemeManager,
    val metadataScopeUtil: MetadataScopeUtil,
    val logService: LogService,
    isRecipientSurveyStepEnabledUseCase: IsRecipientSurveyStepEnabledUseCase,
) : ViewModel(),
    ProgressStepper {

    sealed class Event {
        sealed class Navigate : Event() {
            /**
             * shouldPopBackStack is false when advancing from onDeliveryParamsSaved and is
             * otherwise chosen by the caller of goToNextStep.
             */
            data class To(
                val flowStep: ParcelFailureDeliveryFlowStep,
                val userType: ParcelDeliveryRouterFragment.UserType,
                val shouldPopBackStack: Boolean,
            ) : Navigate()

            /**
             * Sent by goToPreviousStep on every call, even when there is no earlier step.
             */
            object Back : Navigate()
        }
    }

    /**
     * The stepper reads its position from stepperState and its total from actionState.
     */
    override val progressLabels get() = stepperState

    override val progressSteps = themeManager.primaryColor.asLiveData()

    override val progressCompletion get() = actionState

    val navigationEvents = MutableLiveData<Consumable<Event>>()
    val exposedNavigationEvents: LiveData<Consumable<Event>> = navigationEvents

    /**
     * Fixed for the life of the ViewModel; it picks the parcel source below and is copied into
     * each Navigate.To event.
     */
    val userType = deliverySharedViewModel.userType

    val busy = deliverySharedViewModel.isLoading

    /**
     * Drivers follow the round step of the parcel;
     * collection point managers have no round step.
     */
    val roundStep = when (userType) {
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> MutableLiveData(null)
        is ParcelDeliveryRouterFragment.UserType.Driver ->
            getLocalRoundStepByParcelIdUseCase.roundStepLocalSource.getFlowByParcelId(
                userType.parcelId,
            ).filterNotNull()
                .asLiveData()
    }

    /**
     * For a collection point manager the parcel is read by id; for a driver it comes from the
     * round step, whose null emissions are already filtered out.
     */
    val parcel = when (userType) {
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager ->
            getLocalParcelByIdUseCase.getParcelFlowById(
                userType.parcelId,
            ).asLiveData()
        is ParcelDeliveryRouterFragment.UserType.Driver -> roundStep.map { it?.parcel }
    }

    val user =
        getCurrentUserFlowUseCase.invokeFromNetworkStatus().asLiveData()

    /**
     * Emits an empty list while the user is null, so actionState adds no extra item steps until a
     * user is known.
     */
    @Suppress("UNCHECKED_CAST")
    val navigationState = combineThreeSources(
        // The failable items paired with their quantity info, and the pending services.
        parcel.map { ParcelFailureFlowLambda(3, this).invoke(it) as List<Pair<ParcelItem, ItemDeliveryInfo>> },
        parcel.map { ParcelFailureFlowLambda(4, this).invoke(it) as List<Service> },
        user,
    ) { items, services, user ->
        // Item scoped metadata is filled once per parcel item, service metadata once per service.
        user?.let {
            ParcelFailureDeliveryItemsCombiner(this).invoke(items.orEmpty(), services.orEmpty(), it) as List<ItemMetadataSubject>
        }.orEmpty()
    }

    /**
     * Survey eligibility is asked for with FAILURE_AFTER_PARTIAL_SUCCESS when the parent holds
     * restored successful params.
     */
    private val recipientSurveyEnabled = isRecipientSurveyStepEnabledUseCase
        .invoke(userType.parcelId, getSurveyCompletion())
        .asLiveData()

    private val flowSteps = combineTwoLiveData(
        // Item metadata and task metadata when the platform defines them, then the reason.
        user.map { userMap ->
            @Suppress("UNCHECKED_CAST")
            ParcelFailureFlowLambda(5, this).invoke(userMap) as List<ParcelFailureDeliveryFlowStep>
        },
        recipientSurveyEnabled,
    ) { flowSteps, surveyEnabled ->
        val recipientSurveyEnabled = surveyEnabled ?: false

        // The survey step is appended only to a non-empty list, and a survey flag not yet emitted
        // counts as off: [A, B] with the survey on becomes [A, B, RECIPIENT_SURVEY], while []
        // stays [].
        if (recipientSurveyEnabled && flowSteps?.isNotEmpty() == true) {
            flowSteps + listOf(ParcelFailureDeliveryFlowStep.RECIPIENT_SURVEY)
        } else {
            flowSteps.orEmpty()
        }
    }

    val currentStep = MutableLiveData<ParcelFailureDeliveryFlowStep>()
    /**
     * indexOf gives -1 while currentStep is null or not in the list; 0 is used only when flowSteps
     * is null.
     */
    private val stepIndex = combineTwoLiveData(currentStep, flowSteps) { currentStep, flowSteps ->
        flowSteps?.indexOf(currentStep) ?: 0
    }

    // Once per selected Parcel Item
    val currentItemIndex = MutableLiveData<Int>()

    // Total number of steps: the flow steps plus one per additional parcel item
    private val actionState = combineTwoLiveData(
        navigationState.map { it.size },
        flowSteps,
    ) { itemCount, flowSteps ->
        (flowSteps?.size ?: 0) + ((itemCount ?: 0) - 1).coerceAtLeast(0)
    }

    /**
     * Position is step index plus item index: step 1 on item 2 gives 3. The total in actionState
     * for 3 flow steps and 4 subjects is 3 + 3 = 6.
     */
    private val stepperState = combineTwoLiveData(
        stepIndex,
        currentItemIndex,
    ) { stepIndex, itemIndex -> (stepIndex ?: 0) + (itemIndex ?: 0) }

    /**
     * Kept only in memory, unlike chosenReason, which is also written to saved state, so after a
     * restore the parameters are rebuilt from the draft.
     */
    private var saveParams: SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams? = null
    var chosenReason: ChosenFailedReason? = null

    /**
     * Advances one step, or confirms the failure when already on the last one. With an empty list
     * the last index is clamped to 0, so a step index of 0 confirms at once.
     */
    fun goToNextStep(shouldPopBackStack: Boolean) {
        val flowSteps = flowSteps.value.orEmpty()
        val stepIndex = stepIndex.value ?: 0

        // With three steps: index 2 confirms, index 0 moves to index 1, and index -1 (no current
        // step yet) moves to the first step.
        if (stepIndex == flowSteps.lastIndex.coerceAtLeast(0)) {
            viewModelScope.launch {
                onConfirmFailedDelivery(null)
            }
            return // All steps have been processed. Exit flow.
        }

        // The upper clamp keeps getOrNull inside the list; a null result sends no event.
        val nextStep = this.flowSteps.value?.getOrNull(
            (stepIndex + 1).coerceAtMost(flowSteps.lastIndex.coerceAtLeast(0)),
        )

        nextStep?.let { next ->
            currentStep.value = next
            navigationEvents.value = Consumable(
                Event.Navigate.To(
                    next,
                    userType,
                    shouldPopBackStack,
                ),
            )
        }
    }

    /**
     * Moves back one index, floored at 0, so from the first step currentStep stays unchanged.
     */
    fun goToPreviousStep() {
        val currentIdx = stepIndex.value ?: 0
        val idx = (currentIdx - 1).coerceAtLeast(0)
        val previous =
            flowSteps.value?.getOrNull(
                idx,
            )
        previous?.let {
            currentStep.value = it
        }
        navigationEvents.value = Consumable(Event.Navigate.Back)
    }

    /**
     * Keeps the full parameters, copies the fields needed to rebuild them into chosenReason, then
     * advances without popping the back stack.
     */
    fun onDeliveryParamsSaved(
        params: SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams,
    ) {
        saveParams = params

        chosenReason = ChosenFailedReason(
            id = params.failedReason.id,
            label = params.failedReason.description.firstOrNull()?.text,
            customDescription = params.customFailedReasonDescription,
            proofImagePath = params.failedProofImage?.path,
        )

        goToNextStep(false)
    }

    /**
     * Ignored while the parent is loading, so a repeated submission does not start a second save;
     * the flag is set before the coroutine starts.
     */
    fun onRecipientSurveyStepFinished(result: RecipientSurveyResult) {
        if (deliverySharedViewModel.isLoading.value == true) {
            return
        }

        deliverySharedViewModel.setIsLoading(true)

        viewModelScope.launch {
            // The survey outcome goes to the parent first; then the failure is confirmed with a
            // signature made from the survey's file name and signer name, or with none.
            deliverySharedViewModel.keepRecipientSurveyOutcome(result)
            viewModelScope.launch {
                onConfirmFailedDelivery(result.signature?.let { TaskSignature(it.fileName, it.signerName) })
            }
        }
    }

    /**
     * True when at least one platform metadata field is provided on delivery failure, has item
     * scope and is visible to the scope from metadataScopeUtil.
     */
    fun hasItemFailureMetadata(platform: Platform): Boolean {
        return platform.metadata.any {
            it.providedOn == MetadataProvidedOn.DELIVERY_FAILED &&
                it.scope == MetadataScope.ITEM &&
                it.visible.contains(metadataScopeUtil.scope)
        }
    }

    /**
     * Same test as hasItemFailureMetadata, for service-scoped fields.
     */
    fun hasServiceFailureMetadata(platform: Platform): Boolean {
        return platform.metadata.any {
            it.providedOn == MetadataProvidedOn.DELIVERY_FAILED &&
                it.scope == MetadataScope.SERVICE &&
                it.visible.contains(metadataScopeUtil.scope)
        }
    }

    /**
     * A position is recorded only when the location use case returns a Position; any other result
     * leaves locationInfo null.
     */
    private suspend fun onConfirmFailedDelivery(signature: TaskSignature?) {
        val locationInfo = when (val userLocation = currentUserLocationUseCase.getCurrentUserPosition()) {
            is GetCurrentUserLocationUseCase.UserPosition.Position -> PositionInfo(
                latitude = userLocation.position.latitude,
                longitude = userLocation.position.longitude,
                altitude = userLocation.altitude,
                heading = userLocation.heading,
                accuracy = userLocation.accuracy,
                speed = userLocation.speed,
            )
            else -> null
        }

        // Uses the in-memory parameters when present, otherwise rebuilds them from the draft
        // reason; both can be missing, giving null.
        val params = saveParams ?: chosenReason?.let { reasonDataOf(this, it) }

        params?.let {
            deliverySharedViewModel.failureParams = it.copy(locationInfo = locationInfo, signature = signature)
        }
        // Called even when no parameters were built; the parent's failureParams are then left as
        // they were.
        deliverySharedViewModel.onSaveParcelDelivery()
    }

    private suspend fun reasonDataOf(
        model: ParcelFailureDeliverySharedViewModel,
        chosen: ChosenFailedReason,
    ): SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams? {
        // Suspends until the parcel and user LiveData have a value and takes the first one.
        val parcel = model.parcel.asFlow().first()
        val user = model.user.asFlow().first()
        // The id "custom" builds a new reason in the user's language from the stored label; any
        // other id must match a platform failed reason, or the method returns null.
        val reason = if (chosen.id.equals("custom")) {
            FailedReason.createCustom(user.language, chosen.label ?: "")
        } else {
            user.platform.parcelFailedReasons.find {
                it.id == chosen.id
            }
        }

        return if (parcel != null && reason != null) {
            SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams(
                platformId = parcel.platform,
                parcel = parcel,
                failedReason = reason,
                customFailedReasonDescription = chosen.customDescription,
                failedProofImage = chosen.proofImagePath?.let { File(it) },
                parcelMetadata = null,
                itemMetadata = null,
                serviceMetadata = null,
                isCollectionPointManager = model.userType is ParcelDeliveryRouterFragment.UserType.CollectionPointManager,
                // Location and signature are set when the failure is confirmed.
                locationInfo = null,
                deliveryQualitySurvey = null,
                signature = null,
            )
        } else {
            null
        }
    }

    /**
     * FAILURE_AFTER_PARTIAL_SUCCESS when the parent holds restored successful params, FAILURE
     * otherwise.
     */
    private fun getSurveyCompletion(): SurveyCompletion {
        return if (deliverySharedViewModel.restoredSuccessfulParamsSavable != null) {
            SurveyCompletion.FAILURE_AFTER_PARTIAL_SUCCESS
        } else {
            SurveyCompletion.FAILURE
        }
    }

    companion object {
        private const val KEY_SAVED_STATE = "failedFlowData"
        private const val KEY_SAVED_FLOW_STEP = "currentFlowStepFailFlow"
        private const val KEY_SAVED_ITEM_INDEX = "currentParcelItemIndexFailFlow"
        private const val KEY_SAVED_DRAFT_REASON_ID = "failedReasonIdFailFlow"
        private const val KEY_SAVED_DRAFT_REASON_LABEL = "failedReasonLabelFailFlow"
        private const val KEY_SAVED_DRAFT_REASON_DESCRIPTION = "failedReasonDescriptionFailFlow"
        private const val KEY_SAVED_DRAFT_PROOF_IMAGE = "failedProofImagePathFailFlow"
    }

    init {
        // Keeps the step index computed while the ViewModel is alive
        stepIndex.observeUntilCancelled(viewModelScope) { }

        // Runs when state is saved: the step is stored by enum name, the item index as -1 when
        // unset, and the draft fields only when a reason was chosen.
        handle.setSavedStateProvider(KEY_SAVED_STATE) {
            Bundle().apply {
                putString(KEY_SAVED_FLOW_STEP, currentStep.value?.name)
                putInt(KEY_SAVED_ITEM_INDEX, currentItemIndex.value ?: -1)

                chosenReason?.let { reason ->
                    putString(KEY_SAVED_DRAFT_REASON_ID, reason.id)
                    putString(KEY_SAVED_DRAFT_REASON_LABEL, reason.label)
                    putString(KEY_SAVED_DRAFT_REASON_DESCRIPTION, reason.customDescription)
                    putString(KEY_SAVED_DRAFT_PROOF_IMAGE, reason.proofImagePath)
                }
            }
        }

        // The stored step name must match a ParcelFailureDeliveryFlowStep constant, because
        // valueOf throws otherwise.
        handle.get<Bundle>(KEY_SAVED_STATE)?.let { bundle ->
            bundle.getString(KEY_SAVED_FLOW_STEP)?.let { step ->
                currentStep.value = ParcelFailureDeliveryFlowStep.valueOf(step)
            }
            // -1 marks no saved index, so currentItemIndex stays unset here and is defaulted
            // below.
            bundle.getInt(KEY_SAVED_ITEM_INDEX, -1).takeUnless { it == -1 }?.let { index ->
                currentItemIndex.value = index
            }

            // Restored only when an id was saved; saveParams stays null, so
            // onConfirmFailedDelivery falls back to reasonDataOf.
            chosenReason =
                bundle.getString(KEY_SAVED_DRAFT_REASON_ID)?.let {
                    ChosenFailedReason(
                        id = it,
                        label = bundle.getString(KEY_SAVED_DRAFT_REASON_LABEL),
                        customDescription = bundle.getString(KEY_SAVED_DRAFT_REASON_DESCRIPTION),
                        proofImagePath = bundle.getString(KEY_SAVED_DRAFT_PROOF_IMAGE),
                    )
                }
        }

        // Runs after the restore so that a restored item index is kept; otherwise the stepper
        // starts at item 0.
        if (currentItemIndex.value == null) {
            currentItemIndex.value = 0
        }
    }
}
