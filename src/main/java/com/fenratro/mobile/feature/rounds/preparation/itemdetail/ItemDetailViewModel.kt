/*
 * Drives the detail screen for the one parcel item whose id is carried by userType. Drivers
 * observe their round and take the parcel from the first stop holding the item; collection point
 * managers and dispatchers observe the parcel directly. Many LiveData values are built from the
 * parcel, the user's platform, metadata values and the progress of reject and damage actions.
 * Edits go through updateParcel, which runs a use case and then reloads the source that fits the
 * user type. Errors and one-shot UI signals go out through event as Consumable values.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.fenratro.mobile.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemDimensionUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemProcessedQuantityUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemTypeUseCase
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataUiModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions.DimensionRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.isDispatcherPending
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Properties are initialised in the order they are written, so round must come before roundStep,
 * and roundStep before parcel. Moving one above a source it reads would make it read a value that
 * is not set yet. The three delegated interfaces send their calls to the injected helpers, so most
 * screen behaviour outside this file lives in them.
 */
class ItemDetailViewModel(
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    internal val userType: UserType,
    val readOnly: Boolean,
    private val updateDimensionUseCase: UpdateParcelItemDimensionUseCase,
    private val updateItemTypeUseCase: UpdateParcelItemTypeUseCase,
    private val updateProcessedQuantityUseCase: UpdateParcelItemProcessedQuantityUseCase,
    private val errorParser: ErrorParser,
    @JvmField internal val dateFormatter: DateFormatter,
    private val roundRepository: RoundRepository,
    private val parcelRepository: ParcelRepository,
    internal val infoMetadataViewModel: InfoMetadataViewModel,
    internal val refuseViewModel: RefuseToWorkOnItemViewModel,
    private val updateItemMetadataUseCase: UpdateItemMetadataUseCase,
    @JvmField internal val metadataViewModel: MetadataViewModel,
    val logService: LogService
) : ViewModel(),
    InfoMetadataViewModel by infoMetadataViewModel,
    RefuseToWorkOnItemViewModel by refuseViewModel,
    MetadataViewModel by metadataViewModel {

    /**
     * Skips repeated users before mapping, so only a change of user can produce a new platform; a
     * null user gives a null platform.
     */
    private val platform = metadataViewModel.user
        .distinctUntilChanged()
        .map { it?.platform }

    /**
     * Every store response first passes through handleStoreResponse so errors reach event. After
     * that mapNotNull lets only Data values through, so loading and error responses never show up
     * as a null round.
     */
    val round = if (userType is UserType.Driver) {
        roundRepository.observeRound(userType.roundId)
            .onEach { handleStoreResponse(it) }
            .mapNotNull {
                (it as? StoreReadResponse.Data)?.value
            }
            .distinctUntilChanged()
            .asLiveData()
    } else {
        // Other user types have no round, so round stays null and taskDetail and updateAllowed use
        // branches that do not need it.
        MutableLiveData(null)
    }

    /**
     * Null when there is no user or the user has no platform.
     */
    val features = metadataViewModel.user.map { it?.platform?.features }

    /**
     * For non-drivers round is always null, so this is null too.
     */
    private val roundStep = round.distinctUntilChanged().map(::getRoundStepForUiFiltering)
    /**
     * The collection point manager and dispatcher pipelines report each Data parcel to
     * onParcelScanned before distinctUntilChanged, so a parcel equal to the last one is still
     * reported. For drivers that call is made in observeTaskItemsAndAddUiModelForDriver instead.
     */
    val parcel =
        when (userType) {
            is UserType.CollectionPointManager ->
                parcelRepository.observeParcel(userType.parcelId)
                    .onEach { handleStoreResponse(it) }
                    .mapNotNull {
                        (it as? StoreReadResponse.Data)?.value
                    }
                    .onEach { metadataViewModel.onParcelScanned(it) }
                    .distinctUntilChanged()
                    .asLiveData()
            is UserType.Driver -> roundStep.map(::getUiModelParcel)
            is UserType.Dispatcher -> parcelRepository.observeParcel(userType.parcelId)
                .onEach { handleStoreResponse(it) }
                .mapNotNull {
                    (it as? StoreReadResponse.Data)?.value
                }
                .onEach { metadataViewModel.onParcelScanned(it) }
                .distinctUntilChanged()
                .asLiveData()
        }

    /**
     * Null when the parcel is null or does not hold an item with userType.itemId.
     */
    val item = parcel.map(::getItemById)

    /**
     * The first value is rejection in progress and the second is damage photo in progress; null
     * counts as false.
     */
    private val actionLoadingState =
        refuseViewModel.getRejectionActionInProgress()
            .combineTwoLiveData(refuseViewModel.getDamagePhotoActionInProgress()) { reject, damage -> Pair(reject == true, damage == true) }

    /**
     * Gives null unless the parcel holds the item and the platform is known; see
     * getSelectedItemFromTask.
     */
    val itemDetails = combineFourSources(
        parcel.distinctUntilChanged(),
        platform.distinctUntilChanged(),
        infoMetadataViewModel.values.distinctUntilChanged(),
        actionLoadingState,
        ::getSelectedItemFromTask
    )

    /**
     * Every user type needs readOnly to be false. The metadata models and the platform are
     * combined only so that a change to them triggers a new check.
     */
    val updateAllowed =
        if (userType is UserType.CollectionPointManager || userType is UserType.Dispatcher) {
            // Collection point managers and dispatchers only need a loaded parcel.
            metadataViewModel.metadataModels.combineThreeSources(platform, parcel) { _, _, currentParcel ->
                !readOnly && currentParcel != null
            }
        } else {
            // Drivers also need a round and a stop holding the item, so an item missing from the
            // round blocks updates.
            combineFourSources(
                metadataViewModel.metadataModels,
                roundStep,
                platform,
                round
            ) { _, currentRoundStep, _, currentRound ->
                !readOnly && currentRoundStep != null && currentRound != null
            }
        }

    /**
     * Empty while there is no item, even if the platform lists types.
     */
    val selectedTypes = platform.combineTwoLiveData(item, ::getItemTypes)

    /**
     * Rows follow the platform's dimension order, each value looked up by dimension name; a null
     * item gives all null values.
     */
    val itemDimensions = platform.combineTwoLiveData(item) { platform, item ->
        platform?.dimensions.orEmpty().map { DimensionRecyclerItem(it, item?.dimensions?.get(it.name), readOnly) }
    }

    /**
     * The task card: drivers see it with the round's context (sequence, arrival, step count), the
     * other users without it.
     */
    val taskDetail: LiveData<TaskDetailUiModel> =
        if (userType is UserType.Driver) {
            combineFourSources(metadataViewModel.platformTheme, roundStep, platform, round, TaskDetailUiModelRoundFactory(this))
        } else {
            combineThreeSources(metadataViewModel.platformTheme, platform, parcel, TaskDetailUiModelFactory(this))
        }

    /**
     * Starts false; requiresScanVisible and buttonTextRes both follow it.
     */
    val requiresScan = MutableLiveData(false)

    /**
     * A read-only copy of requiresScan that the view can observe.
     */
    val requiresScanVisible = requiresScan.map { it }

    /** The action button toggles the task detail: less details while it is shown, more otherwise. */
    @JvmField val buttonTextRes: LiveData<Int> = requiresScan.map { if (it) R.string.less_details else R.string.more_details }

    /** The round name shown in the header. */
    @JvmField val roundName: LiveData<String?> = round.map { (it as Round?)?.name }

    /**
     * The third element is metadataViewModel.issues, whatever the lambda names it.
     */
    val metadataState = item.combineThreeSources(
        metadataViewModel.metadataModels,
        metadataViewModel.issues
    ) { selectedItem, metadataItems, metadataValues ->
        Triple(selectedItem, metadataItems, metadataValues)
    }

    /**
     * Background paths use postValue, while results of coroutines on viewModelScope set value
     * directly on the main thread.
     */
    val event = MutableLiveData<Consumable<Event>>()

    init {
        // Runs before restoredMetadata is set, because initialisers and init blocks run in the
        // order they are written.
        logService.logDebug(TAG, "init")
    }

    /**
     * Declared between the two init blocks because the second one reads it; a null result becomes
     * an empty map there.
     */
    var restoredMetadata =
        saveAndRestoreMetadataHelper.restoreTaskMetadata(metadataViewModel::getEditedValues)

    init {
        // Initial values are set before monitoring starts, so the monitor begins from the restored
        // edits.
        metadataViewModel.setInitialValues(restoredMetadata ?: emptyMap())
        metadataViewModel.startMonitoring(viewModelScope)
        // The refuse helper gets the metadata helper before any parcel observer below can invoke
        // actions that use it.
        refuseViewModel.attachMetadata(metadataViewModel)
        val isCollectionPointUserType = userType is UserType.CollectionPointManager
        when {
            // Collection point managers run the item actions on every parcel emission.
            isCollectionPointUserType -> observeUntilCancelled(parcel, viewModelScope, ::observeTaskItemsAndAddUiModelForCollectionPointManager)
            userType is UserType.Driver -> {
                // Drivers observe both the parcel built from the round and the round itself.
                observeUntilCancelled(parcel, viewModelScope, ::observeTaskItemsAndAddUiModelForDriver)
                observeUntilCancelled(round, viewModelScope, ::observeTaskItemsAndAddUiModelForRound)
            }
            else -> observeUntilCancelled(parcel, viewModelScope) {
                event.postValue(
                    Consumable(
                        Event.HideKeyboardAndClearFocus
                    )
                )
            }
        }
        // The scope is bound last, after the observers are registered.
        refuseViewModel.bindScope(viewModelScope)
    }

    // region Handlers
    private fun handleStoreResponse(it: StoreReadResponse<*>) {
        // Only Error responses lead to an event; the lambda gives a plain RuntimeException to the
        // parser's fallback.
        if (it is StoreReadResponse.Error) {
            val error = errorParser.fromStoreError(it) { RuntimeException() }
            event.postValue(Consumable(Event.ShowError(error)))
        }
    }

    /**
     * The item is picked by userType.itemId and kept only while the platform is non-null, which is
     * why platform!! below cannot fail. In refuseAndDamageState, first is the rejection flag and
     * second is the damage flag.
     */
    private fun getSelectedItemFromTask(
        parcel: Parcel?,
        platform: Platform?,
        itemMetadata: Map<String, List<InfoMetadataUiModel>>,
        refuseAndDamageState: Pair<Boolean, Boolean>
    ): ParcelItemUiModel? =
        parcel?.items?.firstOrNull { it.id == userType.itemId }?.takeIf { platform != null }?.let { item ->
            val itemIdentifier = ItemIdentifier(parcel.id, item.id)
            val features = platform!!.features
            ParcelItemUiModel(
                item = item,
                isReadOnly = readOnly,
                metadata = itemMetadata[item.id],
                refuseToWorkOnUIModel =
                    TaskItemRefuseToWorkOnUIModel(
                        isReadOnly = readOnly,
                        isRejectAllowed = features.driverCanRejectAtPreparation,
                        isRejected = item.status == DeliveryStatus.MISSING,
                        isMarkAsDamagedAllowed = features.driverCanPutItemAsDamaged,
                        isMarkedAsDamage = item.damageInfo.confirmed,
                        damagePhotoCount = item.damageInfo.pictures.size,
                        onRejectClick = {
                            if (item.status == DeliveryStatus.MISSING) refuseViewModel.unrejectItem(itemIdentifier, item.quantity)
                            else refuseViewModel.rejectItem(itemIdentifier, item.quantity)
                        },
                        onMarkAsDamagedClick = { refuseViewModel.onMarkAsDamagedClick(itemIdentifier) },
                        onPhotoClick = { refuseViewModel.onPhotoClick(itemIdentifier) },
                        onSaveClick = { onSaveMetadata(parcel, itemIdentifier, metadataViewModel.getNonEmptyValues()) },
                        metadataViewModel = metadataViewModel,
                        isMarkAsDamageInProgress = refuseAndDamageState.second,
                        isRejectItemInProgress = refuseAndDamageState.first
                    ),
                typeSelectionHasElements = platform.itemTypes.isNotEmpty()
            )
        }

    /**
     * If several items share the id, the first one wins.
     */
    private fun getItemById(parcel: Parcel?): ParcelItem? =
        parcel?.items?.firstOrNull { it.id == userType.itemId }

    private fun getItemTypes(platform: Platform?, item: ParcelItem?) =
        if (item == null) emptyList() else platform?.itemTypes.orEmpty()

    // The step of the round that holds the selected item
    private fun getRoundStepForUiFiltering(round: Round?): RoundStep? =
        round?.stops?.firstOrNull { step -> getUiModelParcel(step) != null }

    /**
     * The step's parcel when it contains the selected item.
     */
    private fun getUiModelParcel(roundStep: RoundStep?): Parcel? =
        roundStep?.parcel?.takeIf { parcel -> getItemById(parcel) != null }

    /**
     * Each emission, including null, is passed to a new ItemDetailActions.
     */
    private fun observeTaskItemsAndAddUiModelForCollectionPointManager(parcel: Parcel?) {
        ItemDetailActions(this, 5).invoke(parcel)
    }

    private fun observeTaskItemsAndAddUiModelForDriver(parcel: Parcel?) {
        // Only non-null parcels are reported as scanned, and they are reported before the actions
        // run.
        parcel?.let(metadataViewModel::onParcelScanned)
        ItemDetailActions(this, 5).invoke(parcel)
    }

    /**
     * Has no body; it exists so the round LiveData has an active observer.
     */
    private fun observeTaskItemsAndAddUiModelForRound(round: Round?) {
        // keeps the round source observed while the view model is active
    }

    /**
     * Does nothing when parcel or item has no current value, so a call made before the data loads
     * is dropped without an event.
     */
    private fun updateParcel(
        update: suspend (Parcel, String) -> ResultWrapper<Unit>,
        retry: () -> Unit
    ) {
        parcel.value?.let { parcel ->
            item.value?.let { item ->
                viewModelScope.launch {
                    when (val result = update(parcel, item.id)) {
                        is ResultWrapper.Success -> when (val userType = userType) {
                            is UserType.CollectionPointManager -> parcelRepository.fetchFresh(
                                userType.parcelId
                            )
                            is UserType.Driver -> roundRepository.fresh(userType.roundId)
                            is UserType.Dispatcher -> {
                                // no-op
                            }
                        }
                        is ResultWrapper.Error -> {
                            // retry calls the public update method again, so a retried update
                            // reads the current parcel and item again.
                            val error =
                                errorParser.parse(result.error, retry)
                            event.value = Consumable(Event.ShowError(error))
                        }
                        is ResultWrapper.Exception -> event.value =
                            Consumable(
                                Event.ShowError(
                                    with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                                )
                            )
                    }
                }
            }
        }
    }

    /**
     * Saving uses the parcel and item captured when the UI model was built, not the current
     * LiveData values.
     */
    private fun onSaveMetadata(
        parcel: Parcel,
        itemIdentifier: ItemIdentifier,
        metadata: Map<String, Any?>
    ) {
        viewModelScope.launch {
            when (val result = updateItemMetadataUseCase.updateMetadata(
                parcel = parcel,
                itemId = itemIdentifier.itemId,
                metadata = metadata
            )) {
                is ResultWrapper.Success ->
                    event.value =
                        Consumable(Event.HideKeyboardAndClearFocus)
                is ResultWrapper.Error ->
                    event.value =
                        Consumable(
                            Event.ShowError(
                                errorParser.parse(result.error)
                            )
                        )
                is ResultWrapper.Exception ->
                    event.value =
                        Consumable(
                            Event.ShowError(
                                with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                            )
                        )
            }
        }
    }
    // endregion Handlers

    // region Action listeners
    override fun onDestroy() {
        // Both this method and onCleared call metadataViewModel.onDestroy, so it can run twice in
        // one lifecycle.
        metadataViewModel.onDestroy()
    }

    override fun onCleared() {
        metadataViewModel.onDestroy()
    }
    // endregion Action listeners

    fun updateDimension(dimension: DimensionRecyclerItem) {
        // A missing dimension value is sent as 0.0; for example, an empty field saves the
        // dimension as 0.0.
        updateParcel(
            { parcel, itemId ->
                updateDimensionUseCase(
                    parcel = parcel,
                    itemId = itemId,
                    dimension = dimension.dimension,
                    value = dimension.value ?: 0.0
                )
            },
            { updateDimension(dimension) }
        )
    }

    fun updateItemType(itemType: String) {
        updateParcel(
            { parcel, itemId ->
                updateItemTypeUseCase.updateItemType(
                    parcel = parcel,
                    itemId = itemId,
                    type = itemType
                )
            },
            { updateItemType(itemType) }
        )
    }

    fun updateProcessedQuantity(processedQuantity: Int) {
        // For a non-driver, round is null, so roundStep is null too.
        val isPendingDispatcherFlow = roundStep.value.isDispatcherPending()
        val item = item.value
        // When the round step is dispatcher-pending and the item is pending or received, the
        // quantity is not sent; the view is asked for a dispatcher scan instead.
        if (isPendingDispatcherFlow && item?.isPendingOrReceived() == true) {
            event.value = Consumable(Event.RequiresDispatcherScan)
        } else {
            updateParcel(
                { parcel, id ->
                    updateProcessedQuantityUseCase.updateProcessedQuantity(
                        parcel.id,
                        id,
                        processedQuantity
                    )
                },
                { updateProcessedQuantity(processedQuantity) }
            )
        }
    }

    /**
     * One-shot UI signals, each wrapped in Consumable so it is handled once.
     */
    sealed class Event {
        data class ShowError(val error: Error) : Event()
        object HideKeyboardAndClearFocus : Event()
        object RequiresDispatcherScan : Event()
    }

    /**
     * Parcelable so it can travel in arguments or saved state. Drivers carry a roundId, and the
     * other two types carry a parcelId, which picks the data source above.
     */
    @Keep
    sealed class UserType(open val itemId: String) : Parcelable {
        @Parcelize
        data class Driver(val roundId: String, override val itemId: String) : UserType(itemId)

        @Parcelize
        data class CollectionPointManager(val parcelId: String, override val itemId: String) :
            UserType(itemId)

        @Parcelize
        data class Dispatcher(val parcelId: String, override val itemId: String) : UserType(itemId)
    }

    companion object {
        /**
         * Tag used for the debug log in init.
         */
        private const val TAG = "ItemDetailViewModel"
    }
}
