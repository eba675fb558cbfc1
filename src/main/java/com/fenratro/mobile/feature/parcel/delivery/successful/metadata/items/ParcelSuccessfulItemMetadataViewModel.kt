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
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.distinctChanges
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Edits the metadata of one item or service in the successful delivery flow and delegates every
 * MetadataViewModel call to metadataViewModel. The current item index survives process death
 * through the SavedStateHandle.
 */
class ParcelSuccessfulItemMetadataViewModel(
    savedStateHandle: SavedStateHandle,
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val metadataViewModel: MetadataViewModel,
    private val logService: LogService,
    private val imageService: ImageService,
) : ViewModel(), MetadataViewModel by metadataViewModel {

    private val sharedItemsLiveData = sharedViewModel.itemsLiveData
    val itemIndexLiveData = MutableLiveData<Int>()

    val itemMetadataLiveData = itemIndexLiveData.run {
        // The index is used only in Item state, and items.items[index] throws if the index is
        // outside the list. Service state ignores the index, and any other state maps to null.
        combineTwoLiveData(sharedItemsLiveData, this) { items, index ->
            when (items) {
                is ItemMetadataState.Service -> ItemMetadataState.Service(items.service)
                is ItemMetadataState.Item -> ItemMetadataState.Item(
                    index,
                    items.items[index],
                    items.providers
                )
                else -> null
            }
        }.distinctChanges().distinctUntilChanged()
    }

    private val isLoading = MutableLiveData<Boolean>(false)
    val pageSkipper = ItemMetadataPageSkipper()

    val currentItemLiveData = itemMetadataLiveData.map { state ->
        when (state) {
            is ItemMetadataState.Item -> ItemMetadataSubject.Item(state.item)
            is ItemMetadataState.Service -> ItemMetadataSubject.Service(state.service)
            else -> null
        }
    }

    /**
     * Null unless the shared state is Item, so views can tell "not an item list" apart from false.
     */
    val isFirstLiveData = combineTwoLiveData(sharedItemsLiveData, itemIndexLiveData) { items, index ->
        when(items) {
            is ItemMetadataState.Item -> index == 0
            else -> null
        }
    }

    /**
     * For an empty item list lastIndex is -1, so no index counts as last.
     */
    val isLastLiveData = combineTwoLiveData(sharedItemsLiveData, itemIndexLiveData) { items, index ->
        when(items) {
            is ItemMetadataState.Item -> index == items.items.lastIndex
            else -> null
        }
    }

    /**
     * Stays null until progress has tracking with a platformId that is present in the platform
     * map.
     */
    private val party: LiveData<Party?> = combineTwoLiveData(
        itemsLiveData(),
        sharedViewModel.progressLiveData
    ) { platform, progress ->
        val tracking = progress?.tracking ?: return@combineTwoLiveData null
        val platformId = tracking.platformId ?: return@combineTwoLiveData null
        platform?.get(platformId)?.party
    }

    /**
     * Loading is reported while party is still null or while an image is being saved.
     */
    val isLoadingLiveData = combineTwoLiveData(party, isLoading) { party, isLoading ->
        (party == null) || isLoading
    }

    val eventLiveData = MutableLiveData<Consumable<Event>>()
    private var snapshot: LinkedHashMap<String, Any?>

    init {
        logService.logDebug(TAG, "init")
        snapshot = saveAndRestoreMetadataHelper.restoreTaskMetadata(metadataViewModel::metadataSnapshot)

        val itemIndex = savedStateHandle.get<Bundle?>(ITEM_METADATA_KEY)

        // With no saved bundle, such as on first launch, editing starts at the first item.
        itemIndexLiveData.value = itemIndex?.getInt(ITEM_INDEX_KEY) ?: 0

        // The provider reads the index when state is saved, not when it is registered, so the
        // latest index is stored.
        savedStateHandle.setSavedStateProvider(ITEM_METADATA_KEY) {
            val itemIndexToSave = itemIndexLiveData.value ?: 0

            bundleOf(
                ITEM_INDEX_KEY to itemIndexToSave
            )
        }

        // Ties the delegate's coroutines to this view model's lifecycle.
        metadataViewModel.bindScope(viewModelScope)

        // A non-editable item or service sends NavigateBack each time such a state is emitted.
        itemMetadataLiveData.observeUntilCancelled(viewModelScope) {
            when (it) {
                is ItemMetadataState.Item -> {
                    if (!it.item.isEditable) {
                        eventLiveData.value = Consumable(Event.NavigateBack)
                    }
                }
                is ItemMetadataState.Service -> {
                    if (!it.service.isEditable) {
                        eventLiveData.value = Consumable(Event.NavigateBack)
                    }
                }

                null -> {}
            }
        }

        sharedViewModel.parcelLiveData.observeUntilCancelled(viewModelScope) { parcel ->
            if (parcel == null) {
                logService.log("ParcelSuccessfulDeliverySharedViewModel", "ParcelSuccessfulDelivery", null, mapOf("parcelState" to "null"), LogPriority.ERROR)
            }
        }
    }

    fun saveImage(context: Context, imageUri: Uri) {
        viewModelScope.launch {
            // This drives isLoadingLiveData while the captured image is copied; the path is
            // applied only after the save returns.
            isLoading.value = true
            val path = imageService.saveCapturedImage(context, imageUri)
            setImagePath(path)
            isLoading.value = false
        }
    }

    // Stores the metadata of the current item or service in the shared flow and moves to the given page
    fun onItemMetadataChanged(subject: ItemMetadataSubject, metadata: Map<String, Any?>, pageIndex: Int) {
        when (subject) {
            is ItemMetadataSubject.Item -> {
                val itemId = subject.item.id
                // A new map is built and reassigned rather than mutated in place, and an earlier
                // entry for the same item id is replaced.
                val itemMetadata = (sharedViewModel.itemMetadata ?: emptyMap()).toMutableMap()
                itemMetadata[itemId] = metadata
                sharedViewModel.itemMetadata = itemMetadata
                sharedViewModel.currentPageLiveData.value = pageIndex
            }
            is ItemMetadataSubject.Service -> {
                val serviceId = subject.service.id
                // The map plus operator yields a new map and replaces any earlier entry for this
                // service id.
                sharedViewModel.serviceMetadata = (sharedViewModel.serviceMetadata ?: emptyMap()) + (serviceId to metadata)
                sharedViewModel.currentPageLiveData.value = pageIndex
            }
        }
        // Sent for both items and services, after the page change.
        eventLiveData.value = Consumable(Event.HideKeyboard)
    }

    /**
     * Releases the delegate when this view model is cleared.
     */
    override fun onCleared() {
        metadataViewModel.onDestroy()
    }

    // region MetadataViewModel
    override fun setFeatureType(featureType: MetadataFeatureType) =
        metadataViewModel.setFeatureType(featureType)

    override fun setConditionEvaluator(conditionEvaluator: MetadataConditionEvaluator) =
        metadataViewModel.setConditionEvaluator(conditionEvaluator)

    override fun stringProvider(): StringProvider? {
        return metadataViewModel.stringProvider()
    }

    override fun setParcel(parcel: Parcel) {
        return metadataViewModel.setParcel(parcel)
    }

    override fun removeFeatureType(featureType: MetadataFeatureType) =
        metadataViewModel.removeFeatureType(featureType)

    override fun setStringProvider(stringProvider: StringProvider?) {
        metadataViewModel.setStringProvider(stringProvider)
    }

    override fun bindScope(scope: CoroutineScope) {
        metadataViewModel.bindScope(scope)
    }

    override fun onDestroy() {
        metadataViewModel.onDestroy()
    }


    override fun setImagePath(imagePath: String) {
        metadataViewModel.setImagePath(imagePath)
    }
    override fun setBarcode(barcode: String) {
        metadataViewModel.setBarcode(barcode)
    }

    override fun setComment(comment: String) {
        metadataViewModel.setComment(comment)
    }

    override fun setDeliveryTime(deliveryTime: OffsetDateTime) {
        metadataViewModel.setDeliveryTime(deliveryTime)
    }


    override fun setMetadata(metadata: Map<String, Any?>) {
        metadataViewModel.setMetadata(metadata)
    }

    override fun resetState() {
        metadataViewModel.resetState()
    }

    override fun clearState() {
        metadataViewModel.clearState()
    }

    override fun isDirty(): Boolean {
        return metadataViewModel.isDirty()
    }

    override fun taskMetadata(): Map<String, Any?>? {
        return metadataViewModel.taskMetadata()
    }

    override fun metadataSnapshot(): Map<String, Any?>? {
        return metadataViewModel.metadataSnapshot()
    }

    /**
     * Returns this class's own flag, not the delegate's, so image saving shows as loading.
     */
    override fun isLoadingState(): LiveData<Boolean> {
        return isLoading
    }

    /**
     * Events are wrapped in Consumable so that a re-observed event is handled once.
     */
    sealed class Event {
        object NavigateBack : Event()
        object HideKeyboard : Event()
    }

    companion object {
        private const val TAG = "ParcelSuccessfulItemMetadataViewModel"
        private const val ITEM_METADATA_KEY = "itemMetadata"
        private const val ITEM_INDEX_KEY = "currentItemIndex"
    }
}
