/*
 * Keeps the form state for one returned item's detail screen, backed by the shared
 * ReturnedItemsMainViewModel. A non-null itemId switches the title and button texts to edit mode.
 * In that case init also fills the four field LiveData from the matching item in the main model's
 * current list. Item type choices are the names of the current user's platform item types, turned
 * from a flow into LiveData. Done and mandatory-field signals go out through a read-only events
 * view.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.flow.map

class ReturnedItemDetailViewModel(
    val itemId: String?,
    val mainViewModel: ReturnedItemsMainViewModel,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    val logService: LogService
) : ViewModel() {

    val returnedItems = mainViewModel.itemsLiveData
    /**
     * asLiveData collects the user flow only while this LiveData has active observers.
     */
    val itemTypes =
        getCurrentUserFlowUseCase.invokeFromNetworkStatus().map { it.platform.itemTypes.map { it.name } }
            .asLiveData()

    /**
     * Set once from the constructor argument and never changed here, so both string mappings below
     * stay fixed for the screen's life.
     */
    val hasItemId = MutableLiveData(itemId != null)

    /** The toolbar title: editing an existing item or adding a new one. */
    val idLabelVisible = hasItemId.map {
        if (it) R.string.return_items_create_detail_existing_title else R.string.return_items_create_detail_new_title
    }
    /** The action button text. */
    val idHintVisible = hasItemId.map {
        if (it) R.string.save else R.string.add_item
    }

    val itemNumber = MutableLiveData<String>()
    val itemName = MutableLiveData<String>()
    val itemType = MutableLiveData<String>()
    val itemReason = MutableLiveData<String>()
    /**
     * Same MutableLiveData instance as itemReason, so a write through either name is seen by both.
     */
    val reasonInput = itemReason

    val mutableEvents = MutableLiveData<Event>()
    val events: LiveData<Event> = mutableEvents

    init {
        // Prefill the fields from the already returned item with the same id, if any
        val returnedItemPayload =
            mainViewModel.items.value?.firstOrNull { it.uniqueId == itemId }
        // If the list has no value yet or no uniqueId matches, the fields stay unset; null payload
        // properties become empty strings.
        returnedItemPayload?.let {
            itemNumber.value = it.name ?: ""
            itemName.value = it.barcode ?: ""
            itemType.value = it.description ?: ""
            itemReason.value = it.type ?: ""
        }
    }

    sealed class Event {
        object Done : Event()
        object NotifyAboutMandatoryField : Event()
    }
}
