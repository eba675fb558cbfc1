/*
 * Drives a paged metadata form for a failed parcel delivery, with one page per item or service
 * taken from the shared view model's navigation state. The page list and the shared current index
 * combine into the selected subject. That subject feeds the labels, the button states and the
 * loading of each form. Saving a page writes its metadata into the delivery shared view model's
 * failure maps by id, then moves the shared index. The metadata interface is delegated to the
 * injected MetadataViewModel, which starts monitoring in init and is torn down when the view model
 * is cleared.
 */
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
    /**
     * A null index falls back to page 0, and getOrNull turns an index past the end into null; for
     * example, three pages with index 5 give null.
     */
    val stepState = items.combineTwoLiveData(selectedPage) { list, page -> list?.getOrNull(page ?: 0) }
        .distinctChanges().distinctUntilChanged()
    val itemLabels = items.map {
        it.mapIndexed { index, step ->
            when (step) {
                is ItemMetadataSubject.Item -> step.item.run {
                    // The label falls back from name to reference to a 1-based ordinal, so a first
                    // item with blank name and reference reads "Item 1"; services always get the
                    // ordinal.
                    name.takeUnless { it.isNullOrBlank() } ?: reference.takeUnless { it.isNullOrBlank() }
                    ?: "Item ${index + 1}"
                }
                is ItemMetadataSubject.Service -> "Item ${index + 1}"
            }
        }
    }
    /** The header row of the selected item or service. */
    val skipState = stepState.map { subject ->
        subject?.let { ItemMetadataViewModelCallback(this, 0).invoke(it) as ParcelItemUiModel? }
    }
    val isSaving = MutableLiveData(false)

    // The metadata form reports the image saving progress as its loading state.
    val isLoading: LiveData<Boolean>
        get() = isSaving

    /**
     * True when saving or when the shared view model is busy; a null from either source counts as
     * false.
     */
    private val data = isSaving.combineTwoLiveData(sharedViewModel.busy) { saving, busy -> saving == true || busy == true }

    /** True while a page follows the selected one, so next is shown instead of finish. */
    val headerState = items.combineThreeSources(
        selectedPage,
        metadataViewModel.allValid,
    ) { list, page, _ -> page != null && page < list.lastIndex }

    /** True while the buttons are disabled: saving, busy or a field not valid yet. */
    val footerState =
        data.combineTwoLiveData(metadataViewModel.allValid) { busy, valid -> busy == true || valid != true }
    /**
     * A null list has no indices, so this stays false until the list and an index inside it are
     * both present.
     */
    val nextEnabled = items.combineTwoLiveData(selectedPage) { list, page ->
        page != null && page in list.orEmpty().indices
    }
    val pageEvents = MutableLiveData<Consumable<Event>>()

    init {
        logService.logDebug(TAG, "init")
    }

    /**
     * The edited-values getter is passed as a function reference, so the helper reads the form's
     * current values when it calls it rather than a copy taken here.
     */
    var snapshot = metadataHelper.restoreTaskMetadata(metadataViewModel::getEditedValues)

    init {
        // Runs in viewModelScope, which is cancelled when the view model is cleared.
        metadataViewModel.startMonitoring(viewModelScope)

        // A null subject, such as an index out of range, loads no form.
        stepState.observeUntilCancelled(viewModelScope) {
            logService.logDebug(TAG, "selectedItem $it")
            // Loads the form of the newly selected item or service.
            it?.let(ItemMetadataViewModelCallback(this, 1))
        }

        sharedViewModel.parcel.observeUntilCancelled(viewModelScope) {
            logService.logDebug(TAG, "parcel: $it")
            ItemMetadataViewModelCallback(this, 2).invoke(it)
        }
    }

    fun saveImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            // isSaving stays true across the copy and the image input, which keeps isLoading true
            // and the footer disabled until both finish.
            isSaving.value = true
            val localUri = imageService.saveCapturedImage(context, uri)
            metadataViewModel.onImageInput(localUri)
            isSaving.value = false
        }
    }

    /**
     * Any earlier entry for the same id is replaced, so saving a page twice keeps only the latest
     * metadata.
     */
    fun onItemSaveClick(subject: ItemMetadataSubject, metadata: Map<String, Any>, pageNumber: Int) {
        when (subject) {
            is ItemMetadataSubject.Item -> {
                val key = subject.item.id
                // Item metadata is keyed by item id, the key the form restores it by.
                sharedViewModel.deliverySharedViewModel.failureParcelItemMetadata[key] = metadata
                // Setting the shared index recomputes stepState, whose observer then loads the
                // form for pageNumber.
                sharedViewModel.currentItemIndex.value = pageNumber
            }
            is ItemMetadataSubject.Service -> {
                val key = subject.service.id
                sharedViewModel.deliverySharedViewModel.failureServiceMetadata[key] = metadata
                sharedViewModel.currentItemIndex.value = pageNumber
            }
        }
        // Sent after the index change, once for either subject type.
        pageEvents.value = Consumable(Event.HideKeyboard)
    }

    override fun onCleared() {
        metadataViewModel.onDestroy()
    }

    /**
     * Overridden because the class also implements MetadataViewModel; like onCleared, it forwards
     * to the delegate.
     */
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
