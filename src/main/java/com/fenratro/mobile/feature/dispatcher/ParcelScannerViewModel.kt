/*
 * Looks up scanned barcodes among dispatched parcels and keeps the found parcel and barcode as the
 * state behind the item card. Barcodes from the embedded scanner's flow are handled one at a time
 * by scanItem, which sets scannedBarcodeData and parcelIdData on a match; selectedParcel then
 * follows that id in the repository, and actionLoadingMediator rebuilds the card from parcel,
 * barcode and user whenever any of them changes. Outcomes that the screen should act on once are
 * posted to events wrapped in Consumable. The barcode and parcel id are read back from the
 * SavedStateHandle bundle in init, and ParcelScannerSavedState is registered to write them out.
 */
package com.fenratro.mobile.feature.dispatcher

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.usecase.parcel.GetDispatchedParcelsByBarcodeUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hub dispatcher scanning: each barcode from the scanner, the camera or typed by hand is looked up
 * among the dispatched parcels, the parcel found is followed in the repository and its scanned
 * item is shown with its refuse, damage and metadata actions.
 */
class ParcelScannerViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    homeViewModel: HomeViewModel,
    embeddedScannerViewModel: EmbeddedScannerViewModel,
    scannerViewModel: ScannerViewModel,
    refuseToWorkOnItemViewModel: RefuseToWorkOnItemViewModel,
    private val getDispatchedParcelsByBarcodeUseCase: GetDispatchedParcelsByBarcodeUseCase,
    private val errorParser: ErrorParser,
    formatterUtil: DateFormatter,
    metadataViewModel: MetadataViewModel,
    private val updateItemMetadataUseCase: UpdateItemMetadataUseCase,
    @JvmField val parcelRepository: ParcelRepository,
    private val crashReportService: CrashReportService,
    @JvmField val logService: LogService,
    private val shouldUpdateAppUseCase: ShouldUpdateAppUseCase
) : ViewModel(), ScannerViewModel by scannerViewModel {

    /**
     * Outcomes posted to events; scanItem sends exactly one of AddBarcode's siblings per
     * successful lookup, and showFailure sends ActionFailure.
     */
    sealed class Event {
        object AddBarcode : Event()
        /**
         * scanItem only sends this when the parcel's roundName is non-null, so roundName here is
         * never null from that path.
         */
        data class BarcodeScanned(val roundName: String?, val sequence: Int?) : Event()
        object UnknownBarcodeScanned : Event()
        object NotInARound : Event()
        object MissingItem : Event()
        object HideKeyboardAndClearFocus : Event()
        data class ActionFailure(val error: Error) : Event()
        data class OnDetailClicked(val parcelId: String) : Event()
        data class OpenUpdateAppScreen(val initState: ShouldUpdateResult) : Event()
    }

    /**
     * Shares viewModelScope, bound in init, and is told the parcel id by scanItem before the card
     * state changes.
     */
    val refuseViewModel: RefuseToWorkOnItemViewModel = refuseToWorkOnItemViewModel

    @JvmField
    val metadataViewModel: MetadataViewModel = metadataViewModel

    @JvmField
    val dateFormatter: DateFormatter = formatterUtil

    /** Turns the camera and hardware scans into barcodes. */
    val barcodeScanDelegate: EmbeddedScannerViewModel = embeddedScannerViewModel

    /** Barcodes typed in the input dialog. */
    val manualBarcodeFlow = MutableSharedFlow<BarcodeResult>(extraBufferCapacity = 1)

    @JvmField
    val events = MutableLiveData<Consumable<Event>>()

    /** The barcode last found, kept across process death. */
    val scannedBarcodeData = MutableLiveData<String?>()

    /** Id of the parcel last found, kept across process death. */
    val parcelIdData = MutableLiveData<String?>()

    /** The parcel last found, as the repository holds it now. */
    @JvmField
    val selectedParcel: LiveData<Parcel?> = parcelIdData.switchMap { parcelId ->
        if (parcelId == null) {
            // A null id yields a LiveData holding null, which clears the card through
            // actionLoadingMediator.
            MutableLiveData(null)
        } else {
            // Emissions whose dataOrNull is null are dropped by mapNotNull, so such an emission
            // keeps the last parcel shown instead of clearing it.
            parcelRepository.observeParcel(parcelId).mapNotNull { it.dataOrNull() }.asLiveData()
        }
    }

    /**
     * True for the length of each scanItem call; seen by the UI only through isSaveEnabled.
     */
    private val isLoading = MutableLiveData(false)

    /**
     * Reset to false at the start of each scan and set true only by showFailure;
     * onContinueDisposed does not reset it before its own call.
     */
    @JvmField
    val hasActionFailure = MutableLiveData(false)

    /** The card of the scanned item, or null while there is none. */
    val actionLoadingMediator: LiveData<ParcelScannerItemUiModel?> = MediatorLiveData<ParcelScannerItemUiModel?>().apply {
        // The factory is built once; each update passes the parcel, the barcode, the user and a
        // pair of (driverCanRejectAtPreparation, driverCanPutItemAsDamaged), which is null when
        // the user or its platform features are missing.
        val itemFactory = ParcelScannerItemFactory(this@ParcelScannerViewModel)
        val update = {
            val user = metadataViewModel.user.value
            value = itemFactory(
                selectedParcel.value,
                scannedBarcodeData.value,
                user,
                user?.platform?.features?.let { it.driverCanRejectAtPreparation to it.driverCanPutItemAsDamaged }
            )
        }
        // Any of the three sources rebuilds the card, so values not yet set reach the factory as
        // null.
        addSource(selectedParcel) { update() }
        addSource(scannedBarcodeData) { update() }
        addSource(metadataViewModel.user) { update() }
    }

    /** The binding shows the item card while this is true. */
    @JvmField
    val isPlaceholderVisible: LiveData<Boolean> = actionLoadingMediator.map { it != null }

    @JvmField
    val placeholderItem = NoActionPlaceholderItem(
        R.drawable.img_no_parcels,
        R.string.scan,
        R.string.barcode_scan_helper
    )

    /** The item card takes input only while no lookup runs. */
    val isSaveEnabled: LiveData<Boolean> = isLoading.map { !it }

    /**
     * The builder emits a single value once it is first observed.
     */
    val isProfileMenuVisible = liveData {
        // A null answer counts as false, so the profile menu is shown.
        emit(!(homeViewModel.shouldShowSideNavigation() ?: false))
    }

    /**
     * The bundle is read back before the provider is registered; if it holds a barcode and parcel
     * id, selectedParcel starts following that parcel as soon as it is observed.
     */
    init {
        savedStateHandle.get<Bundle>(SCANNER_DATA)?.let {
            scannedBarcodeData.value = it.getString(SAVED_SCANNED_BARCODE)
            parcelIdData.value = it.getString(SAVED_PARCEL_ID)
        }
        savedStateHandle.setSavedStateProvider(SCANNER_DATA, ParcelScannerSavedState(this))
        // Both delegates run their work in viewModelScope, so it stops when this view model is
        // cleared.
        scannerViewModel.attachScope(viewModelScope)
        refuseViewModel.bindScope(viewModelScope)
        // onEach suspends on scanItem, so a barcode that arrives during a lookup waits until that
        // lookup ends.
        embeddedScannerViewModel.barcodeFlow
            .onEach { scanItem(it.value) }
            .launchIn(viewModelScope)
    }

    /**
     * A null provider is ignored and the metadata view model keeps the one it had.
     */
    fun setStringProvider(stringProvider: StringProvider?) {
        stringProvider?.let(metadataViewModel::setStringProvider)
    }

    /**
     * Any result other than NoUpdateRequired opens the update screen with that result as its
     * starting state.
     */
    fun checkIfAppUpdateIsRequired() {
        viewModelScope.launch {
            val result = shouldUpdateAppUseCase.shouldUpdate()
            if (result != ShouldUpdateResult.NoUpdateRequired) {
                events.value = Consumable(Event.OpenUpdateAppScreen(result))
            }
        }
    }

    /**
     * tryEmit never suspends; with one buffer slot a barcode sent while a slow collector still
     * holds the previous one is dropped, and with no collector it is discarded.
     */
    fun onBarcodeEntered(barcode: String) {
        logService.logUserAction(TAG, "onBarcodeEntered")
        manualBarcodeFlow.tryEmit(BarcodeResult.ManualInputBarcode(barcode))
    }

    /**
     * Saves the metadata entered for the item and clears the card for the next scan.
     */
    fun onContinueDisposed(parcel: Parcel, identifier: ItemIdentifier) {
        logService.logUserAction(TAG, "onContinueDisposed: $identifier")
        viewModelScope.launch {
            // Saves the values edited in metadataViewModel for the item named by the identifier.
            when (val result = updateItemMetadataUseCase.updateMetadata(
                parcel,
                identifier.itemId,
                metadataViewModel.getEditedValues()
            )) {
                is ResultWrapper.Success -> {
                    // Clearing both ids turns selectedParcel to null, which removes the card and
                    // empties the saved state.
                    scannedBarcodeData.value = null
                    parcelIdData.value = null
                    events.value = Consumable(Event.HideKeyboardAndClearFocus)
                }
                is ResultWrapper.Error -> showFailure(errorParser.parse(result.error))
                is ResultWrapper.Exception -> {
                    // Exceptions are recorded for crash reporting before being shown as a generic
                    // error, while Error results are only parsed and shown.
                    crashReportService.recordException(result.exception)
                    showFailure(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                }
            }
        }
    }

    /**
     * Runs on the main thread from the barcode flow; every branch that returns normally reaches
     * the reset of isLoading at the end.
     */
    private suspend fun scanItem(barcode: String) {
        isLoading.value = true
        hasActionFailure.value = false
        when (val result = getDispatchedParcelsByBarcodeUseCase(barcode)) {
            is ResultWrapper.Success -> when (val found = result.value) {
                is GetDispatchedParcelsByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeInSystem -> {
                    // When several parcels match, only the first is used.
                    val parcel = found.parcels.first()
                    // The refuse view model gets the new parcel id before the card state is
                    // changed.
                    refuseViewModel.onParcelIdChanged(parcel.id)
                    scannedBarcodeData.value = barcode
                    parcelIdData.value = parcel.id
                    // Matches by exact barcode; with no matching item the event depends only on
                    // the round.
                    val item = parcel.items.find { it.barcode == barcode }
                    // MissingItem takes precedence: an item with status MISSING in a parcel
                    // without a round gives MissingItem, not NotInARound.
                    events.value = Consumable(
                        when {
                            item?.status == DeliveryStatus.MISSING -> Event.MissingItem
                            parcel.roundName == null -> Event.NotInARound
                            else -> Event.BarcodeScanned(parcel.roundName, parcel.sequence)
                        }
                    )
                }
                // An unknown barcode leaves the previous barcode, parcel and card in place.
                GetDispatchedParcelsByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeNotInSystem ->
                    events.value = Consumable(Event.UnknownBarcodeScanned)
            }
            is ResultWrapper.Error -> showFailure(errorParser.parse(result.error))
            is ResultWrapper.Exception -> {
                crashReportService.recordException(result.exception)
                showFailure(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
            }
        }
        isLoading.value = false
    }

    /**
     * Marks the failure for the binding and posts the parsed error once.
     */
    private fun showFailure(error: Error) {
        hasActionFailure.value = true
        events.value = Consumable(Event.ActionFailure(error))
    }

    /**
     * SCANNER_DATA is the SavedStateHandle key of the bundle; the other two are keys inside that
     * bundle.
     */
    private companion object {
        const val TAG = "ParcelScannerViewModel"
        const val SCANNER_DATA = "scannerData"
        const val SAVED_SCANNED_BARCODE = "scannedBarcode"
        const val SAVED_PARCEL_ID = "parcelId"
    }
}
