/*
 * Pages through the items and services of a successful parcel delivery that need metadata, one
 * form per page, and stores each page's answers in the shared delivery ViewModel. The subject list
 * is built from four shared LiveData sources. The page index is combined with that list to pick
 * the current subject, the first and last flags and a read-only card. Init restores the page index
 * from SavedStateHandle, starts the delegated metadata form in viewModelScope, and sends changes
 * of subject and parcel to SuccessfulItemMetadataSubjectHandler. Form input goes through the
 * delegated MetadataViewModel, and onItemMetadataChanged saves a page and moves to the next one.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.Parcel
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.internal.MetadataConditionEvaluator
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataPageSkipper
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelItemUiModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.distinctChanges
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Passes every MetadataViewModel call on to metadataViewModel, so the form state lives there and
 * this class only adds paging, loading and saving around it.
 */
class ParcelSuccessfulItemMetadataViewModel(
    savedStateHandle: SavedStateHandle,
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val metadataViewModel: MetadataViewModel,
    val logService: LogService,
    private val imageService: ImageService,
) : ViewModel(), MetadataViewModel by metadataViewModel {

    /**
     * The items and services that need metadata in this flow, one page each.
     */
    val itemMetadataLiveData: LiveData<List<ItemMetadataSubject>> = combineFourSources(
        sharedViewModel.parcelLiveData,
        sharedViewModel.platformLiveData,
        sharedViewModel.itemDeliveryLiveData,
        sharedViewModel.serviceStatusById,
    ) { parcel, platform, isDropOff, serviceStatusById ->
        if (parcel == null || platform == null) {
            // Without a parcel or a platform there is nothing to page through. A null isDropOff or
            // serviceStatusById is passed on unchanged.
            emptyList()
        } else {
            // itemIdsWithQuantity is read as a snapshot and is not one of the combined sources, so
            // a change to it alone does not rebuild the list until one of the four sources emits
            // again.
            sharedViewModel.buildItemMetadataSubjects(
                parcel,
                sharedViewModel.itemIdsWithQuantity.value.orEmpty(),
                serviceStatusById,
                platform,
                isDropOff,
            )
        }
    }.distinctUntilChanged()

    /**
     * Set in init from saved state and in onItemMetadataChanged. Only the second also copies it
     * into sharedViewModel.itemIndexLiveData.
     */
    val pageIndexLiveData = MutableLiveData<Int>()

    /**
     * Private flag that saveImage sets while an image is being written; merged into
     * isLoadingLiveData.
     */
    private val isLoading = MutableLiveData<Boolean>(false)
    val pageSkipper = ItemMetadataPageSkipper()

    /**
     * The item or service of the current page; null while the index lies outside the list.
     */
    val currentItemLiveData = itemMetadataLiveData.combineTwoLiveData(pageIndexLiveData) { items, index ->
        items?.getOrNull(index ?: 0)
    }.distinctChanges().distinctUntilChanged()

    /**
     * Null until the subjects are known, so views can tell "no list yet" apart from false.
     */
    val isFirstLiveData = combineTwoLiveData(itemMetadataLiveData, pageIndexLiveData) { items, index ->
        items?.let { index == 0 }
    }

    /** True when a page comes before the current one; false while the subjects are unknown. */
    @JvmField val hasPreviousLiveData = isFirstLiveData.map { it == false }

    /** The current item or service as the read-only item card shows it. */
    @JvmField val itemLiveData = currentItemLiveData.map { subject ->
        when (subject) {
            is ItemMetadataSubject.Item -> ParcelItemUiModel(
                subject.item.name, subject.item.barcode, subject.item.quantity,
                subject.deliveryInfo.processedQuantity, subject.deliveryInfo.deliveredQuantity, subject.item.type, null
            )
            is ItemMetadataSubject.Service -> ParcelItemUiModel.fromService(subject.service)
            // No subject, either because the list is missing or the index is out of range, gives
            // no card.
            null -> null
        }
    }

    /**
     * For an empty list lastIndex is -1, so no index counts as last.
     */
    val isLastLiveData = combineTwoLiveData(itemMetadataLiveData, pageIndexLiveData) { items, index ->
        items?.let { index == it.lastIndex }
    }

    /**
     * Loading is reported while the delivery is busy or while an image is being saved.
     */
    val isLoadingLiveData = combineTwoLiveData(sharedViewModel.progressLiveData, isLoading) { busy, isLoading ->
        busy == true || isLoading == true
    }

    /**
     * Each event is wrapped in Consumable so that an observer handles it once. In this class only
     * HideKeyboard is posted, from onItemMetadataChanged.
     */
    val pageEvents = MutableLiveData<Consumable<Event>>()
    var snapshot: LinkedHashMap<String, Any>?

    init {
        logService.logDebug(TAG, "init")
        // The method reference is passed, not its current result, so the helper decides when to
        // read the edited values. snapshot holds whatever restoreTaskMetadata returns, which may
        // be null.
        snapshot = saveAndRestoreMetadataHelper.restoreTaskMetadata(metadataViewModel::getEditedValues)

        val itemIndex = savedStateHandle.get<Bundle?>(ITEM_METADATA_KEY)

        // A fresh start has no bundle and begins at page 0. If the process was killed on page 2,
        // the bundle holds currentItemIndex = 2 and the flow reopens on page 2.
        pageIndexLiveData.value = itemIndex?.getInt(ITEM_INDEX_KEY) ?: 0

        // The provider runs only when state is saved and reads the index at that moment, so page
        // moves need no extra writes to the handle.
        savedStateHandle.setSavedStateProvider(ITEM_METADATA_KEY) {
            val itemIndexToSave = pageIndexLiveData.value ?: 0

            bundleOf(
                ITEM_INDEX_KEY to itemIndexToSave
            )
        }

        // viewModelScope is cancelled when this ViewModel is cleared, which ends the monitoring
        // together with it.
        metadataViewModel.startMonitoring(viewModelScope)

        // Each new item or service loads its own form.
        currentItemLiveData.observeUntilCancelled(viewModelScope) {
            // Null subjects are skipped here, so the handler only receives a concrete item or
            // service.
            it?.let(SuccessfulItemMetadataSubjectHandler(this, 0))
        }

        sharedViewModel.parcelLiveData.observeUntilCancelled(viewModelScope) { parcel ->
            if (parcel == null) {
                logService.logError("ParcelSuccessfulDeliverySharedViewModel", "ParcelSuccessfulDelivery parcelState=null")
            }
            // Unlike the subject observer, this one calls the handler even for a null parcel,
            // after logging it.
            SuccessfulItemMetadataSubjectHandler(this, 1).invoke(parcel)
        }
    }

    fun saveImage(context: Context, imageUri: Uri) {
        // The loading flag is held for the whole suspending save, and the stored path is then
        // handed to the form as image input.
        viewModelScope.launch {
            isLoading.value = true
            val path = imageService.saveCapturedImage(context, imageUri)
            metadataViewModel.onImageInput(path)
            isLoading.value = false
        }
    }

    // Stores the metadata of the current item or service in the shared flow and moves to the given page
    fun onItemMetadataChanged(subject: ItemMetadataSubject, metadata: Map<String, Any>, pageIndex: Int) {
        when (subject) {
            is ItemMetadataSubject.Item -> {
                val itemId = subject.item.id
                // A copy is changed and assigned back, so the shared setter receives a new map.
                // Saving the same item id again replaces its earlier metadata.
                val itemMetadata = (sharedViewModel.itemMetadata ?: emptyMap()).toMutableMap()
                itemMetadata[itemId] = metadata
                sharedViewModel.itemMetadata = itemMetadata
                pageIndexLiveData.value = pageIndex
                sharedViewModel.itemIndexLiveData.value = pageIndex
            }
            is ItemMetadataSubject.Service -> {
                val serviceId = subject.service.id
                // Map plus also replaces an existing key: with {s1: A}, saving s1 with B gives
                // {s1: B}.
                sharedViewModel.serviceMetadata = (sharedViewModel.serviceMetadata ?: emptyMap()) + (serviceId to metadata)
                pageIndexLiveData.value = pageIndex
                sharedViewModel.itemIndexLiveData.value = pageIndex
            }
        }
        // Sent after either branch, so the keyboard is hidden on every page change.
        pageEvents.value = Consumable(Event.HideKeyboard)
    }

    override fun onCleared() {
        // Releases the delegated form when this ViewModel is cleared, which also ends its link to
        // this scope.
        metadataViewModel.onDestroy()
    }

    // region MetadataViewModel
    override fun setFeatureType(featureType: MetadataFeatureType) =
        metadataViewModel.setFeatureType(featureType)

    /**
     * These overrides forward to metadataViewModel, the same target the class delegation uses, so
     * the behaviour matches calling the delegate directly.
     */
    override fun setConditionEvaluator(conditionEvaluator: MetadataConditionEvaluator) =
        metadataViewModel.setConditionEvaluator(conditionEvaluator)

    override fun getStringProvider(): StringProvider? {
        return metadataViewModel.getStringProvider()
    }

    override fun onParcelScanned(parcel: Parcel) {
        return metadataViewModel.onParcelScanned(parcel)
    }

    override fun setStringProvider(stringProvider: StringProvider?) {
        metadataViewModel.setStringProvider(stringProvider)
    }

    override fun startMonitoring(scope: CoroutineScope) {
        metadataViewModel.startMonitoring(scope)
    }

    override fun onDestroy() {
        metadataViewModel.onDestroy()
    }


    override fun onImageInput(uri: String) {
        metadataViewModel.onImageInput(uri)
    }
    override fun onScannedCode(code: String) {
        metadataViewModel.onScannedCode(code)
    }

    override fun setInputValue(value: OffsetDateTime) {
        metadataViewModel.setInputValue(value)
    }


    override fun setInitialValues(values: Map<String, Any?>) {
        metadataViewModel.setInitialValues(values)
    }

    override fun clearAllValues() {
        metadataViewModel.clearAllValues()
    }

    override fun getNonEmptyValues(): Map<String, Any> {
        return metadataViewModel.getNonEmptyValues()
    }

    override fun getEditedValues(): Map<String, Any?> {
        return metadataViewModel.getEditedValues()
    }
    // endregion

    sealed class Event {
        object NavigateBack : Event()
        object HideKeyboard : Event()
    }

    companion object {
        private const val TAG = "ParcelSuccessfulItemMetadataViewModel"
        /**
         * Key of the Bundle registered in SavedStateHandle.
         */
        private const val ITEM_METADATA_KEY = "itemMetadata"
        /**
         * Key of the page index Int inside that Bundle.
         */
        private const val ITEM_INDEX_KEY = "currentItemIndex"
    }
}
