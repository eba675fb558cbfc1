/*
 * Drives a screen where a driver reorders the delivery and pickup stops of one round, then sends
 * the new stop order to the server. In init, the observed round is combined with the user's
 * platform settings, and each new round or platform value rebuilds the list into both
 * originalItems and reorderItems. The screen edits reorderItems, and then submitReorder checks
 * parcel dependencies and converts the edited list back into a full stop sequence. Store errors
 * and results are sent as one-shot Consumable events. The loading flag gates canInteract.
 */
package com.fenratro.mobile.feature.rounds.roundstep.reorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.shared.extensions.isInProgressStatus
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.core.usecase.optimizer.ResequenceRoundUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.StoreReadResponse

class ReorderRoundStepListViewModel(
    private val roundId: String,
    private val dateFormatter: DateFormatter,
    private val resequenceRoundUseCase: ResequenceRoundUseCase,
    private val errorParser: ErrorParser,
    private val refreshRoundDataUseCase: RefreshRoundDataUseCase,
    roundRepository: RoundRepository,
    platformManager: PlatformThemeManager,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    val logService: LogService,
    private val stringProvider: StringProvider,
) : ViewModel() {

    /**
     * Holds every stop of the latest round, including hubs and stops not shown in the list, so
     * that submitReorder can rebuild the whole sequence. It stays null until the first round
     * arrives, and in that case an empty sequence is sent.
     */
    private var roundSteps: List<RoundStep>? = null

    /**
     * Combined with the round flow below, so a platform change such as displayOriginalEtaToDriver
     * rebuilds the list.
     */
    val platformFlow = getCurrentUserFlowUseCase.invokeFromNetworkStatus().distinctUntilChanged().map { it.platform }
    val platformLiveData = platformManager.primaryColor.asLiveData()

    /**
     * The list as built from the latest round. submitReorder compares reorderItems with it to
     * detect that nothing was moved.
     */
    val originalItems = MutableLiveData<List<RoundStepItemUiModel>>()

    internal val round = MutableLiveData<Round>()
    /**
     * Each new round emission overwrites this list with the fresh order, which replaces any order
     * the user has not yet submitted.
     */
    val reorderItems = MutableLiveData<List<RoundStepItemUiModel.RoundStepItem>>()
    /**
     * Starts true so the screen stays non-interactive until the first list is collected.
     */
    val loading = MutableLiveData(true)
    val isSaving = MutableLiveData(false)
    val canInteract = loading.map { isLoading -> !isLoading }

    val events = MutableLiveData<Consumable<Event>>()

    init {
        with(viewModelScope) {
            launch {
                roundRepository.observeRound(roundId)
                    .onEach { response ->
                        if (response is StoreReadResponse.Error) {
                            // The retry action given to the error is a full refreshRound.
                            val error = errorParser.fromStoreError(response) { refreshRound() }
                            events.postValue(Consumable(Event.ShowError(error)))
                        }
                    }
                    .mapNotNull { response ->
                        when (response) {
                            is StoreReadResponse.Data -> response.dataOrNull()
                            else -> null
                        }
                    }.distinctUntilChanged().combine(platformFlow) { round, platform ->
                        this@ReorderRoundStepListViewModel.round.value = round
                        roundSteps = round.stops
                        // In an ongoing round, only stops with an in-progress or failed parcel
                        // remain here. This same set is searched for each item's dependency step.
                        val reorderSteps = filterReorderableSteps(round)

                        // dependencyRound is the first reorderable step whose parcel id equals
                        // this parcel's hasDependency or dependency. A step with no parcel id
                        // never matches, because the list holds strings and the id is null.
                        reorderSteps
                            .filter {
                                // A null delivery status is kept, because the check is != true.
                                it.type.isDeliveryOrPickup() && it.parcel?.deliveryStatus?.isMissingStatus() != true
                            }
                            .sortedBy { it.stopSequence }
                            .map { roundStep ->
                                RoundStepItemUiModel.RoundStepItem(
                                    roundStep = roundStep,
                                    dateFormatter = dateFormatter,
                                    screenType = RoundStepItemUiModel.RoundStepListType.REORDER_STEPS,
                                    isEstimatedTimeAvailableVisible = platform.displayOriginalEtaToDriver,
                                    sequence = roundStep.sequence,
                                    dependencyRound = reorderSteps.firstOrNull { originalCurrentRound ->
                                        listOf(
                                            roundStep.parcel?.hasDependency.orEmpty(),
                                            roundStep.parcel?.dependency.orEmpty()
                                        ).contains(originalCurrentRound.parcel?.id)
                                    },
                                    isPickupFailed = false
                                )
                            }
                    }.collect { roundSteps ->
                        originalItems.value = roundSteps
                        // Both lists get the same value, so they stay equal until the user moves
                        // an item.
                        reorderItems.value = roundSteps
                        loading.value = false
                    }
            }
        }
    }

    /**
     * errorMessage is null only on the valid result.
     */
    data class ValidationResult(
        val isValid: Boolean,
        val errorMessage: String?
    )

    /**
     * A null round gives an empty list. For an ongoing round, a stop with status in progress
     * passes, while a stop with no parcel is dropped. Any other round status keeps all stops.
     */
    internal fun filterReorderableSteps(round: Round?): List<RoundStep> {
        return round?.stops.orEmpty().filter {
            when (round?.status) {
                RoundStatus.ONGOING -> {
                    val deliveryStatus = it.parcel?.deliveryStatus
                    deliveryStatus?.isInProgressStatus() == true || deliveryStatus?.isFailedStatus() == true
                }

                else -> {
                    true
                }
            }
        }
    }

    /**
     * enforce is passed unchanged to the use case, and the retry action re-submits with the same
     * flag.
     */
    fun submitReorder(enforce: Boolean) {
        val reorderItems = reorderItems.value

        // Check if order has actually changed
        if (reorderItems == originalItems.value) {
            // Uses list equality, so an untouched order leaves the screen without a server call.
            events.value = Consumable(Event.NavigateBack)
            return
        }

        // Validate dependency constraints before submitting
        val items = reorderItems.orEmpty()
        // Items without a parcel id are left out. If an id appears twice, the later index wins.
        val parcelIdToIndex = items.mapIndexedNotNull { index, item ->
            item.roundStep.parcel?.id?.let { it to index }
        }.toMap()

        fun validateDependencyOrder(): ValidationResult {
            // Only the dependency field is checked, and an item with a null or empty dependency is
            // skipped. For example, with [A depends on B, B], A at index 0 finds B at index 1 and
            // fails with the wrong-order message.
            items.forEachIndexed { index, item ->
                val dependencyParcelId =
                    item.roundStep.parcel?.dependency?.takeIf { it.isNotEmpty() } ?: return@forEachIndexed
                val dependencyIndex = parcelIdToIndex[dependencyParcelId]
                when {
                    dependencyIndex == null -> {
                        return ValidationResult(
                            isValid = false,
                            errorMessage = stringProvider.getString(R.string.error_reorder_dependency_not_found)
                        )
                    }

                    // An index can only be equal when an item depends on its own parcel.
                    dependencyIndex >= index -> {
                        return ValidationResult(
                            isValid = false,
                            errorMessage = stringProvider.getString(R.string.error_reorder_dependency_wrong_order)
                        )
                    }
                }
            }

            return ValidationResult(isValid = true, errorMessage = null)
        }

        val validationResult = validateDependencyOrder()

        if (!validationResult.isValid) {
            // The fallback text is only used if an invalid result carries no message.
            events.value = Consumable(
                Event.ShowError(
                    Error(message = validationResult.errorMessage ?: "Invalid order: dependency constraints violated")
                )
            )
            return
        }

        // Disables interaction through canInteract until the use case returns.
        loading.value = true
        viewModelScope.launch {
            // Reads the list again at the moment the coroutine runs.
            val rearrangedReorderItems = this@ReorderRoundStepListViewModel.reorderItems.value.orEmpty()

            // Reorderable steps take the parcels of the rearranged list, one after another
            var rearrangedIndex = 0
            // Uses the same filter as the list built in init, so each listed stop matches one slot
            // in the user's list, found by equality.
            val listedSteps = filterReorderableSteps(round.value).filter {
                it.type.isDeliveryOrPickup() && it.parcel?.deliveryStatus?.isMissingStatus() != true
            }
            // Walks every stop of the latest round in stop order. Hubs get a null ordinal. A
            // delivery or pickup shown in the list takes the next parcel from the user's list,
            // so the new order fills those slots one by one. Every
            // other stop keeps its own parcel id at its position.
            val resequenceOrdinal = roundSteps?.sortedBy { it.stopSequence }?.mapIndexed { index, roundstep ->
                when {
                    roundstep.type == RoundStepType.HUB -> {
                        Pair("", null)
                    }

                    roundstep in listedSteps -> {
                        // For example, if the user swapped P1 and P2, the stop that held P1 now
                        // carries P2's id at the same index.
                        Pair(rearrangedReorderItems[rearrangedIndex++].roundStep.parcel?.id.orEmpty(), index)
                    }

                    else -> Pair(roundstep.parcel?.id.orEmpty(), index)
                }
            }
            var addedOffset = 0
            // Turns indices into 1-based ordinals that skip hubs. For stops [Hub, P1, P2, Hub,
            // P3], indices 0 to 4 become null, 1, 2, null, 3, because each hub raises addedOffset
            // by one before the following stops are numbered.
            val resequenceOrdinalWithOffSet = resequenceOrdinal.orEmpty().fold(
                listOf<Pair<String, Int?>>()
            ) { previousValue, currentPair ->
                val (id, ordinal) = currentPair
                if (ordinal == null) {
                    addedOffset += 1
                    previousValue + Pair(id, null)
                } else {
                    previousValue + Pair(id, ordinal + 1 - addedOffset)
                }
            }
            // The sequence includes hubs as empty ids with null ordinals, in stop order.
            val result = resequenceRoundUseCase(roundId, resequenceOrdinalWithOffSet, enforce)
            loading.value = false

            events.value = when (result) {
                is ResultWrapper.Success<*> -> Consumable(Event.SuccessfulReorder)
                is ResultWrapper.Exception -> Consumable(
                    Event.ShowError(
                        error = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    )
                )

                is ResultWrapper.Error -> {
                    // Retrying resubmits the current reorderItems.
                    val parsedError = errorParser.parse(result.error) {
                        submitReorder(enforce)
                    }
                    when {
                        // A blank message is shown as a plain error. Otherwise the message is
                        // treated as a list of quoted strings, so ["a","b"] becomes "a. b" for the
                        // confirmation dialog.
                        parsedError.message.isBlank() -> Consumable(Event.ShowError(parsedError))
                        else -> Consumable(
                            Event.ConfirmEnforceResequenceDialog(
                                parsedError.message
                                    .split("\",\"")
                                    .joinToString(". ")
                                    .replace("[", "")
                                    .replace("]", "")
                                    .replace("\"", "")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Used as the retry action for store read errors and for its own failures. On success it emits
     * nothing, and the list is rebuilt only by the round flow observed in init.
     */
    private fun refreshRound() {
        loading.value = true
        viewModelScope.launch {
            val response = refreshRoundDataUseCase(roundId)
            loading.value = false

            when (response) {
                is ResultWrapper.Error -> {
                    val error = errorParser.parse(response.error) {
                        refreshRound()
                    }
                    events.value = Consumable(Event.ShowError(error))
                }

                is ResultWrapper.Exception -> {
                    val error = with(errorParser as ErrorParserImpl) { response.exception.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }

                is ResultWrapper.Success<*> -> {
                }
            }
        }
    }

    /**
     * One-shot outcomes for the screen, each delivered wrapped in Consumable.
     */
    sealed class Event {
        object SuccessfulReorder : Event()
        data class ShowError(val error: Error) : Event()
        data class ConfirmEnforceResequenceDialog(val message: String) : Event()
        object NavigateBack : Event()
    }
}
