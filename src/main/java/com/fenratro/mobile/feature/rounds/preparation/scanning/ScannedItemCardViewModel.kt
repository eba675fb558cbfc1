/*
 * Builds the state of the card shown for a scanned item or group while a round is prepared. The
 * round observed for groupId is combined with the current user through round.markParcels and
 * exposed as roundLiveData. That round, the scanned group and stop ids, and the item id held by
 * the refusal view model decide which card is shown. cardUiState adds the user, the two
 * action-in-progress flags and a close tick, and hands them to ScannedItemUiModelMapper. Init
 * restores the saved ids and metadata and keeps the metadata form on the current item's parcel;
 * updateProcessedQuantity sends quantity changes and then refreshes the round or posts an error.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemProcessedQuantityUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineFiveSources
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineThreeWithCallback
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Implements RefuseToWorkOnItemViewModel and MetadataViewModel by delegating to the injected
 * instances, so calls made through those interfaces reach the same objects whose LiveData this
 * class combines.
 */
class ScannedItemCardViewModel(
    handle: SavedStateHandle,
    helper: SaveAndRestoreMetadataHelper,
    internal val groupId: String,
    internal val isGrouped: Boolean,
    private val roundRepository: RoundRepository,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    @JvmField internal val refuseViewModel: RefuseToWorkOnItemViewModel,
    internal val handlerViewModel: ScannedItemCardHandlerViewModel,
    internal val metadataViewModel: MetadataViewModel,
    private val updateProcessedQuantityUseCase : UpdateParcelItemProcessedQuantityUseCase,
    private val errorParser: ErrorParser,
    internal val crashReportService: CrashReportService,
    logService: LogService,
    internal val sharedViewModel: RoundPreparationSharedViewModel,

    ) : ViewModel(),
    RefuseToWorkOnItemViewModel by refuseViewModel,
    MetadataViewModel by metadataViewModel {

    /**
     * mapNotNull drops results that carry no data, so nothing downstream sees a round until one
     * has actually loaded.
     */
    private val roundStateFlow = roundRepository.observeRound(groupId)
        .mapNotNull { it.dataOrNull() }

    private val userFlow = getCurrentUserFlowUseCase.invokeFromNetworkStatus()

    /**
     * combine re-emits whenever either the round or the user changes, always pairing the latest
     * value of each.
     */
    val roundLiveData: LiveData<Round> = roundStateFlow.combine(userFlow) { round, user ->
        round.markParcels(user.id)
    }.asLiveData()

    /**
     * This and roundStepIdForGroup are filled in init from the "scannedItemCardData" bundle when
     * one was saved.
     */
    @JvmField internal val scannedGroupId: MutableLiveData<String> = MutableLiveData()
    @JvmField internal val roundStepIdForGroup: MutableLiveData<String> = MutableLiveData()
    /**
     * If the stop is found but no item matches the group, this yields Group(emptyList()) rather
     * than null, and that empty group still takes precedence in itemCard.
     */
    private val scannedGroupCard = combineThreeSources(
        scannedGroupId, roundStepIdForGroup, roundLiveData
    ) { groupId, roundStepId, round ->
        // The items of the scanned group on its stop.
        round.stops?.firstOrNull { it.id == roundStepId }?.parcel?.items
            ?.filter { it.group == groupId }
            ?.let { LastScannedItem.Group(it) }
    }

    /**
     * The scanned group wins; otherwise the item the refusal panel points at, found on any stop.
     */
    @JvmField internal val itemCard = combineThreeWithCallback(
        roundLiveData,
        refuseViewModel.getUiModel(),
        scannedGroupCard
    ) { round, itemId, group ->
        group ?: round?.stops?.firstNotNullOfOrNull { step -> step.parcel?.items?.firstOrNull { it.id == itemId } }
            ?.let { LastScannedItem.Item(it) }
    }

    /**
     * The card to show, or null while nothing was scanned; it waits until the metadata form is
     * ready.
     */
    val cardState = combineThreeWithCallback(
        itemCard,
        metadataViewModel.isReady,
        metadataViewModel.inProgress
    ) { state, _, _ -> state }


    /**
     * Holds the pair (rejection in progress, damage photo in progress) from the refusal view
     * model.
     */
    private val actionLoadingState = combineTwoLiveData(
        refuseViewModel.getRejectionActionInProgress(),
        refuseViewModel.getDamagePhotoActionInProgress(),
        ::Pair
    )


    // Emits a tick whenever one of the shared preparation sources changes
    private val closeSignal = MediatorLiveData<Unit>().apply {
        // Seeded with Unit so the mediator holds a value before any shared source emits.
        value = Unit
        addSource(sharedViewModel.sharedEvents) { value = Unit }
        addSource(sharedViewModel.roundLiveData) { value = Unit }
        addSource(sharedViewModel.scanningSession) { value = Unit }
    }


    /**
     * distinctUntilChanged keeps equal re-emissions of the round or the user from rebuilding the
     * UI model.
     */
    val cardUiState = combineFiveSources(
        itemCard,
        roundLiveData.distinctUntilChanged(),
        metadataViewModel.user.distinctUntilChanged(),
        actionLoadingState,
        closeSignal,
        ScannedItemUiModelMapper(this)
    )

    /**
     * The restored metadata values, or null when nothing was restored.
     */
    internal var metadataSnapshot: Map<String, Any?>? = null

    init {

        // Registers the provider and reads the bundle under the same key, so ids written on save
        // come back here after recreation.
        handle.setSavedStateProvider("scannedItemCardData", ScannedItemCardStateProvider(this))
        val savedInstanceState = handle.get<Bundle>("scannedItemCardData")
        savedInstanceState?.let {
            it.getString("scannedGroupId")?.let { scannedGroupId.value = it }
            it.getString("roundStepIdForGroup")?.let { roundStepIdForGroup.value = it }
        }

        (logService as FenratroLogService).logDebug("ScannedItemCardViewModel", "init")

        val restoredMetadataSnapshot =
            helper.restoreTaskMetadata(metadataViewModel::getEditedValues)

        restoredMetadataSnapshot
            .also {
                metadataSnapshot = it
            }.let {
                // With no restored snapshot, the form starts from an empty map.
                metadataViewModel.setInitialValues(it ?: emptyMap())
            }

        metadataViewModel.startMonitoring(viewModelScope)
        // Monitoring is started before the metadata view model is attached to the refusal view
        // model.
        refuseViewModel.attachMetadata(metadataViewModel)

        // Only Item cards move the form; Group or null cards leave it unchanged. The lookup uses
        // the round's current value, so if no round has loaded yet nothing happens.
        observeUntilCancelled(itemCard, viewModelScope) {
            // The metadata form follows the parcel of the card's item.
            val itemId = (it as? LastScannedItem.Item)?.parcelItem?.id ?: return@observeUntilCancelled
            roundLiveData.value?.stops?.firstNotNullOfOrNull { step -> step.parcel?.takeIf { parcel -> parcel.items.any { item -> item.id == itemId } } }
                ?.let(metadataViewModel::onParcelScanned)
        }

    }

    override fun onCleared() {
        metadataViewModel.onDestroy()
    }

    /**
     * Returns silently unless a round is loaded, the refusal panel holds an item id found on some
     * stop's parcel, and that parcel is not PREPARED. For example, qty 3 for an item on a PREPARED
     * parcel sends no request.
     */
    fun updateProcessedQuantity(qty: Int) {
        val round = roundLiveData.value ?: return
        // Takes the parcel of the first stop whose items include the selected id.
        val parcel = round.stops?.map {
            it.parcel
        }?.firstOrNull {
            (it?.items.orEmpty().any { it.id == refuseViewModel.getUiModel().value })
        } ?: return

        val itemId = refuseViewModel.getUiModel().value ?: return
        if (parcel.deliveryStatus == DeliveryStatus.PREPARED) return

        viewModelScope.launch {
            updateProcessedQuantityUseCase.updateProcessedQuantity(
                parcelId = parcel.id,
                itemId = itemId,
                quantity = qty
            ).also { result ->
                when (result) {
                    is ResultWrapper.Success -> {
                        // Refreshing lets observeRound emit the updated quantities into
                        // roundLiveData.
                        roundRepository.fresh(groupId)
                    }

                    is ResultWrapper.Error -> {
                        // The retry action calls this method again with the same qty.
                        val error = errorParser.parse(result.error) {
                            updateProcessedQuantity(qty)
                        }
                        errorEvents.value = Consumable(error)
                    }

                    is ResultWrapper.Exception -> {
                        // An exception is turned into a generic error instead of being parsed.
                        val error = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                        errorEvents.value = Consumable(error)
                    }

                }
            }
        }
    }

    val errorEvents = MutableLiveData<Consumable<Error>>()

    /**
     * A card shows either every item of a scanned group or a single item.
     */
    sealed class LastScannedItem {
        data class Group(val items: List<ParcelItem>) : LastScannedItem()
        data class Item(val parcelItem: ParcelItem) : LastScannedItem()
    }
}
