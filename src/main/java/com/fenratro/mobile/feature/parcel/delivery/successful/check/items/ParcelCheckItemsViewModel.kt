package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.api.models.ServiceStatus
import com.fenratro.mobile.shared.extensions.combineSixSources
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.parcel.DeliveryScannedItemsMemorySource
import com.fenratro.core.usecase.controlparameter.FetchRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase
import com.fenratro.core.usecase.round.GetRoundOfRoundStep
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.controlparameters.capture.CapturedReading
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcAvailability
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcMultiScanEvent
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.timeprovider.TimeProviderService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Check of the parcel's items in the successful delivery flow: items are ticked by hand, by
 * barcode (single or group), in batches or through NFC tags, control parameter readings are
 * captured per item, and the selection is handed to the shared successful delivery view model.
 * The selection is kept in the delivery's in-memory scanned items source and in saved state.
 */
class ParcelCheckItemsViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    parcel: ParcelSuccessfulDeliverySharedViewModel,
    private val embeddedScannerViewModel: EmbeddedScannerViewModel,
    nfcEmbeddedScannerViewModel: ScannerViewModel,
    getRoundOfRoundStep: GetRoundOfRoundStep,
    inMemoryScannedItemsSource: DeliveryScannedItemsMemorySource,
    private val fetchRoundControlParametersUseCase: FetchRoundControlParametersUseCase,
    private val observeRoundControlParametersUseCase: ObserveRoundControlParametersUseCase,
    @JvmField val nfcTagAssociationLocalSource: NfcTagAssociationLocalSource,
    controlParameterNfcAvailability: ControlParameterNfcAvailability,
    @JvmField val timeProviderService: TimeProviderService,
    @JvmField val crashReportService: CrashReportService,
    @JvmField val logService: LogService,
) : ViewModel(), ScannerViewModel by nfcEmbeddedScannerViewModel {

    enum class Event {
        BarcodeScanned,
        BarcodeScannedForBatchingItems,
        BarcodeNotInParcel,
        AddBarcode,
        PartialDeliveryWarning,
        GroupUnScanNotSupported,
        ItemCantBeUnscaned,
        WrongNfcTag,
    }

    enum class MenuType {
        MENU_SCAN,
        MENU_UNSCAN,
    }

    @JvmField
    val parcelDeliveryViewModel: ParcelSuccessfulDeliverySharedViewModel = parcel

    @JvmField
    internal val scannedItemsSource: DeliveryScannedItemsMemorySource = inMemoryScannedItemsSource

    @JvmField
    val nfcAvailability: ControlParameterNfcAvailability = controlParameterNfcAvailability

    @JvmField
    val events = MutableLiveData<Consumable<Event>>()

    val isLoading: LiveData<Boolean> = parcel.progressLiveData

    val parcelLiveData: LiveData<Parcel?> = parcel.parcelLiveData

    /**
     * The parcel's items this user checks (see [ParcelCheckItemsSwitchAction] kind 2).
     */
    @Suppress("UNCHECKED_CAST")
    val parcelItemsLiveData: LiveData<List<ParcelItem>> =
        parcelLiveData.map { ParcelCheckItemsSwitchAction(this, 2).invoke(it) as List<ParcelItem> }

    /**
     * Delivery info of every checked item; the binding writes it under [itemsMutableLiveData].
     */
    val itemsLiveData = MutableLiveData<List<ItemDeliveryInfo>>()
    val itemsMutableLiveData: MutableLiveData<List<ItemDeliveryInfo>> get() = itemsLiveData

    /** Ids of the items ticked by a scan. */
    val scannedIdsLiveData = MutableLiveData<Set<String>>()

    /** Ids of the items identified by their NFC tag. */
    val nfcIdentifiedItemsLiveData = MutableLiveData<Set<String>>(emptySet())

    val selectedServiceIds = MutableLiveData<Set<String>>(emptySet())

    val nfcModeLiveData = MutableLiveData(false)

    val unscanModeLiveData = MutableLiveData(false)

    /** Readings captured per item id and control parameter id. */
    val extraDataLiveData = MutableLiveData<Map<String, Map<String, CapturedReading>>>(emptyMap())

    @JvmField
    val roundLiveData = MutableLiveData<Round>()

    val controlParameters = MutableLiveData<ControlParameters>()

    val pauseScanner = MutableLiveData(false)

    /** The camera scanner runs while NFC mode is off. */
    val scannerActive: LiveData<Boolean> = nfcModeLiveData.map { !it }

    /** Manually entered barcodes, fed to the scanner together with the scanned ones. */
    val scannerEvent = MutableLiveData<BarcodeResult>()

    /** Items scanned while a batch scan is requested; added together on confirmation. */
    val batchAddParcelList = MutableLiveData<List<ParcelItem>>(emptyList())
    var isBatchScanRequested = false
    var isScanLocked = false
    var lastNfcTagId: String? = null

    /** Restored selection, used once instead of the memory source when the parcel arrives. */
    var pendingItems: List<ItemDeliveryInfo>? = null

    var pendingScannedIds: Set<String>? = null

    val quantityEditable: LiveData<Boolean> = unscanModeLiveData.map { !it }

    val allItemsSelected: LiveData<Boolean> =
        parcelItemsLiveData.combineTwoLiveData(itemsLiveData) { items, infos ->
            ParcelCheckPredicates(1).invoke(items.orEmpty(), infos.orEmpty()) as Boolean
        }
    val isAllSelected: LiveData<Boolean> get() = allItemsSelected

    val isCheckBoxChecked: LiveData<Boolean> =
        allItemsSelected.combineTwoLiveData(selectedServiceIds) { allItems, serviceIds ->
            allItems == true && containsAllItems(
                parcelLiveData.value?.services.orEmpty().map { it.id },
                serviceIds.orEmpty()
            )
        }

    val isCheckBoxVisible: LiveData<Boolean> = parcelItemsLiveData.map { it.size > 1 }

    /** The NFC toggle is shown when NFC capture applies (kind 1). */
    val isScanButtonVisible: LiveData<Boolean> =
        controlParameters.map { ParcelCheckItemsSwitchAction(this, 1).invoke(it) as Boolean }
    val isScanSelected: LiveData<Boolean> get() = nfcModeLiveData

    val isPrimaryVisible: LiveData<Boolean> = parcelItemsLiveData.map { items -> items.any { it.group != null } }
    val isPrimaryEnabled: LiveData<Boolean> = isLoading.map { !it }
    val addButtonVisibilityLiveData: LiveData<Boolean> = parcelItemsLiveData.map { it.isNotEmpty() }
    val isGroupVisible: LiveData<Boolean> = parcelItemsLiveData.map { it.isNotEmpty() }
    val isFooterVisible: LiveData<Boolean> = isLoading.map { !it }

    /**
     * The rows to tick, one per item: selection, scan requirement and control-parameter readings; then one per service.
     */
    val groupedParcelItems: LiveData<List<ChecklistItemUiModel>> = combineSixSources(
        parcelItemsLiveData,
        parcel.roundStepLiveData.map { it?.requires?.driver?.scan == true },
        itemsLiveData,
        parcel.themeLiveData,
        controlParameters,
        extraDataLiveData.combineTwoLiveData(scannedIdsLiveData) { readings, ids -> readings.orEmpty() to ids.orEmpty() },
    ) { items, scanningRequired, infos, primaryColor, parameters, readings ->
        SelectableItemsMapper(this).invoke(items, scanningRequired, infos.orEmpty(), primaryColor, parameters, readings)
    }.combineTwoLiveData(selectedServiceIds) { rows, serviceIds ->
        rows.orEmpty() + parcelLiveData.value?.services.orEmpty().map {
            ChecklistItemUiModel.SelectableServiceUiModel(it, it.id in serviceIds.orEmpty(), parcel.themeLiveData.value.orEmpty())
        }
    }

    val isSecondaryEnabled: LiveData<Boolean> =
        itemsLiveData.combineTwoLiveData(selectedServiceIds) { infos, serviceIds ->
            infos.orEmpty().any { it.isSelected } || !serviceIds.isNullOrEmpty()
        }

    init {
        pendingItems = savedStateHandle.get<List<ItemDeliveryInfo>>("selectedItems")
        savedStateHandle.get<Boolean>("isUnscanMode")?.let { unscanModeLiveData.value = it }
        savedStateHandle.get<Boolean>("isNfcMode")?.let { nfcModeLiveData.value = it }
        savedStateHandle.get<List<String>>("nfcIdentifiedItems")?.let { nfcIdentifiedItemsLiveData.value = it.toSet() }
        pendingScannedIds = savedStateHandle.get<List<String>>("selectedServices")?.toSet()
        savedStateHandle.setSavedStateProvider("parcelCheckItems", ParcelCheckItemsStateSaver(this))

        parcelLiveData.observeUntilCancelled(viewModelScope) { ParcelCheckItemsSwitchAction(this, 0).invoke(it) }
        parcel.roundStepLiveData.observeUntilCancelled(viewModelScope) { step: RoundStep? ->
            ParcelCheckItemsDataObserver(this, 0, getRoundOfRoundStep).invoke(step)
        }
        val itemsLoaded = Ref.BooleanRef()
        roundLiveData.observeUntilCancelled(viewModelScope) { round: Round ->
            ParcelCheckItemsDataObserver(itemsLoaded, this).invoke(round)
        }

        // Scanner and manually entered barcodes go through the embedded scanner, which turns
        // them into scanned barcodes matched against the items to check.
        embeddedScannerViewModel.processBarcodes(
            merge(barcodeResultsFlow(), flow { collectNonNullBarcodes(scannerEvent.asFlow()) }),
            viewModelScope
        )
        viewModelScope.launch {
            embeddedScannerViewModel.barcodeFlow.collect { barcode ->
                handleScannedBarcode(pairScannedBarcode(barcode, parcelItemsLiveData.value.orEmpty()))
            }
        }
    }

    suspend fun fetchRoundControlParameters(roundId: String) = fetchRoundControlParametersUseCase(roundId)

    fun observeRoundControlParameters(roundId: String) = observeRoundControlParametersUseCase(roundId)

    fun onBarcodeEntered(barcode: String) = ManualBarcodeEntryHandler(this).invoke(barcode)

    fun setScanMode(scan: Boolean) {
        logService.logUserAction("ParcelCheckItemsViewModel", "setScanMode: $scan")
        unscanModeLiveData.value = !scan
    }

    /**
     * Ticks [item]: [scanned] when it comes from a barcode, [multiple] when it is one of a group
     * or of a confirmed batch. While a batch scan is requested, a single scanned item is only
     * collected into [batchAddParcelList]. In unscan mode the item is unticked instead.
     */
    fun onParcelItemSelected(item: ParcelItem, scanned: Boolean, multiple: Boolean) {
        if (scanned && !multiple && isBatchScanRequested) {
            batchAddParcelList.value = batchAddParcelList.value.orEmpty() + item
            return
        }
        val infos = itemsLiveData.value.orEmpty()
        val info = infos.find { it.itemId == item.id }
            ?: ItemDeliveryInfo(item.id, false, item.quantity, item.processedQuantity, 0)
        val updated = if (unscanModeLiveData.value == true && scanned) {
            if (multiple) {
                events.value = Consumable(Event.GroupUnScanNotSupported)
                return
            }
            if (!info.isSelected) {
                events.value = Consumable(Event.ItemCantBeUnscaned)
                return
            }
            scannedIdsLiveData.value = scannedIdsLiveData.value.orEmpty() - item.id
            info.copy(isSelected = false, deliveredQuantity = 0)
        } else if (scanned) {
            scannedIdsLiveData.value = scannedIdsLiveData.value.orEmpty() + item.id
            selectItem(info, true)
        } else if (info.isSelected) {
            info.copy(isSelected = false)
        } else {
            selectItem(info, true)
        }
        itemsLiveData.value = infos.filterNot { it.itemId == item.id } + updated
    }

    fun clearBatchAddParcelList(keepBatchMode: Boolean) {
        batchAddParcelList.value = emptyList()
        isBatchScanRequested = keepBatchMode
    }

    /** Writes the current selection into the delivery's in-memory source. */
    fun commitScannedItems() {
        scannedItemsSource.deliveryId = parcelLiveData.value?.id
        scannedItemsSource.items = itemsLiveData.value.orEmpty()
        scannedItemsSource.scannedItemIds = scannedIdsLiveData.value.orEmpty()
    }

    /** Hands the ticked services on to the delivery as done; the others are saved as not done. */
    fun confirmServices() {
        parcelDeliveryViewModel.serviceStatusById.value = selectedServiceIds.value.orEmpty().associateWith { ServiceStatus.DONE }
    }

    /** Drops the state of a scan in progress: the batch, the lock and the last NFC tag. */
    fun clearScanState() {
        clearBatchAddParcelList(false)
        isScanLocked = false
        lastNfcTagId = null
    }

    fun onNfcTagScanned(event: ControlParameterNfcMultiScanEvent) {
        viewModelScope.launch { handleNfcTagScan(event) }
    }

    /**
     * A reading read from an NFC tag is checked against the tag's item first.
     */
    fun onControlParameterResult(result: CaptureControlParameterResult) {
        val tagId = result.nfcTagId
        if (tagId == null) {
            completeCapture(result)
        } else {
            viewModelScope.launch { handleCaptureResult(tagId, result) }
        }
    }

    /** Stores the reading under its item and control parameter. */
    fun completeCapture(result: CaptureControlParameterResult) {
        logService.logDebug("ParcelCheckItemsViewModel", "completeCapture: item=${result.id} cp=${result.cpId}")
        val readings = extraDataLiveData.value.orEmpty()
        extraDataLiveData.value = readings + (
            result.id to (readings[result.id].orEmpty() +
                (result.cpId to CapturedReading(result.value, result.capturedAt, result.readingMethod)))
            )
    }

    companion object {
        /** Marks [info] selected; [fullQuantity] delivers its whole quantity. */
        @JvmStatic
        fun selectItem(info: ItemDeliveryInfo, fullQuantity: Boolean): ItemDeliveryInfo =
            info.copy(
                isSelected = true,
                deliveredQuantity = if (fullQuantity) info.totalQuantity else info.deliveredQuantity
            )

        /** An item is selectable once every control parameter has a reading for it. */
        @JvmStatic
        fun isSelectable(
            item: ParcelItem,
            controlParameters: ControlParameters,
            readings: Map<String, Map<String, CapturedReading>>
        ): Boolean = controlParameters.entries.all { readings[item.id]?.containsKey(it.id) == true }
    }
}
