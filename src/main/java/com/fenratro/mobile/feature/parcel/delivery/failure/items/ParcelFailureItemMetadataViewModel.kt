package com.fenratro.mobile.feature.parcel.delivery.failure.items

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataPageSkipper
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.distinctChanges
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.launch

class ParcelFailureItemMetadataViewModel(
    metadataHelper: SaveAndRestoreMetadataHelper,
    val sharedViewModel: ParcelFailureDeliverySharedViewModel,
    val metadataViewModel: MetadataViewModel,
    val logService: LogService,
    val imageService: ImageService
) : ViewModel(), MetadataViewModel by metadataViewModel {
    val items = sharedViewModel.navigationState
    val selectedPage = sharedViewModel.currentItemIndex
    val pageSkipper = ItemMetadataPageSkipper()
    val stepState = items.combineTwoLiveData(selectedPage, ::ItemStepState).distinctChanges().distinctUntilChanged()
    val itemLabels = items.map {
        it.mapIndexed { index, step ->
            when (step) {
                is ItemMetadataSubject.Item -> step.item.run {
                    // Blank names and references count as missing. The fallback label is 1-based,
                    // so the first unnamed entry becomes "Item 1".
                    name.takeUnless { it.isNullOrBlank() } ?: reference.takeUnless { it.isNullOrBlank() }
                    ?: "Item ${index + 1}"
                }
                is ItemMetadataSubject.Service -> "Item ${index + 1}"
            }
        }
    }
    val skipState = stepState.map {
        // A null skip request maps to Noop, so observers always receive a value.
        pageSkipper.RequestSkip(it.items, it.index) ?: ItemMetadataPageSkipper.SkipRequest.Noop
    }
    val isSaving = MutableLiveData(false)

    // The metadata form reports the image saving progress as its loading state.
    override val isLoading: LiveData<Boolean>
        get() = isSaving

    /**
     * Footer input pairs local image saving with the shared busy flag.
     */
    private val data = isSaving.combineTwoLiveData(sharedViewModel.busy, ::ItemMetadataData)

    val headerState = items.combineThreeSources(
        selectedPage,
        metadataViewModel.isComplete,
        ::ItemMetadataHeaderState
    )
    val footerState =
        data.combineTwoLiveData(metadataViewModel.isComplete, ::ItemMetadataFooterState)
    /**
     * Next is disabled when no page is selected or the index lies outside the list, e.g. index 3
     * in a three-item list.
     */
    val nextEnabled = items.combineTwoLiveData(selectedPage) { list, page ->
        page != null && page in list.indices
    }
    val events = MutableLiveData<Consumable<Event>>()

    init {
        logService.logDebug(TAG, "init")
    }

    /**
     * Initializers run in declaration order, so this restore happens after the init log and before
     * attachScope below.
     */
    var snapshot = metadataHelper.restoreTaskMetadata(metadataViewModel::metadataSnapshot)

    init {
        metadataViewModel.attachScope(viewModelScope)

        stepState.observeUntilCancelled(viewModelScope) {
            logService.logDebug(TAG, "selectedItem $it")
        }

        sharedViewModel.parcel.observeUntilCancelled(viewModelScope) {
            logService.logDebug(TAG, "parcel: $it")
        }
    }

    fun saveImage(context: Context, uri: Uri) {
        // isSaving is set around the suspended save, so the form reports loading until
        // onImageSaved has run.
        viewModelScope.launch {
            isSaving.value = true
            val localUri = imageService.saveCapturedImage(context, uri)
            onImageSaved(localUri)
            isSaving.value = false
        }
    }

    fun onItemSaveClick(subject: ItemMetadataSubject, metadata: Map<Int, String?>, pageNumber: Int) {
        when (subject) {
            is ItemMetadataSubject.Item -> {
                val key = subject.item.name
                // Item metadata is keyed by item name, so items sharing a name share one entry and
                // the latest save wins.
                sharedViewModel.deliverySharedViewModel.failureParcelItemMetadata[key] = metadata
                // The page index changes only after the metadata is stored, moving to pageNumber.
                sharedViewModel.currentItemIndex.value = pageNumber
            }
            is ItemMetadataSubject.Service -> {
                val key = subject.service.id
                sharedViewModel.deliverySharedViewModel.failureServiceMetadata[key] = metadata
                sharedViewModel.currentItemIndex.value = pageNumber
            }
        }
        events.value = Consumable(Event.HideKeyboard)
    }

    override fun onCleared() {
        metadataViewModel.onDestroy()
    }

    override fun onDestroy() {
        metadataViewModel.onDestroy()
    }

    sealed class Event {
        object NavigateBack : Event()
        object SkipStep : Event()
        object HideKeyboard : Event()
    }

    companion object {
        private const val TAG = "ParcelFailureItemMetadataViewModel"
    }
}
