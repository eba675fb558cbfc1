/*
 * Holds the preparation checklist's state: which items of which parcel are ticked and what
 * quantity was entered per item. Both are kept across process death through SavedStateHandle.
 * uiState combines the shared view model's parcel items and round steps with these two maps into
 * the grouped list shown on screen. Taps toggle entries in selectedParcelItemIds. Confirming sends
 * every ticked item with its entered quantity to the update use case, then posts a navigate-back
 * or error event for the fragment to consume.
 */
package com.fenratro.mobile.feature.rounds.preparation.checklist

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.parcel.item.UpdateParcelCheckedItemsUseCase
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.getStepLabel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineFourSources
import kotlinx.coroutines.launch

internal class RoundPreparationChecklistViewModel(
    handle: SavedStateHandle,
    val sharedViewModel: RoundPreparationSharedViewModel,
    private val updateCheckedItemsUseCase: UpdateParcelCheckedItemsUseCase,
    private val logService: LogService
) : ViewModel() {

    val roundSteps = sharedViewModel.roundSteps

    /** The platform colour of the app bar and the confirm button. */
    val primaryColorLiveData = sharedViewModel.primaryColor.asLiveData()
    private val parcelItems = sharedViewModel.parcelItemsDistinct

    /**
     * Maps a parcel id to the ids of its ticked items. A parcel is removed once its last item is
     * unticked, so an empty map means nothing is ticked.
     */
    val selectedParcelItemIds: MutableLiveData<Map<String, List<String>>> = MutableLiveData()

    /** True once at least one item is ticked. */
    @JvmField
    val selectedItemIdsState = selectedParcelItemIds.map { it.isNotEmpty() }

    val events: MutableLiveData<Consumable<Event>> = MutableLiveData()

    /**
     * Maps an item id to the quantity entered in the amount input dialog; items without an entry
     * fall back to their processed quantity when the list is built.
     */
    val itemQuantities: MutableLiveData<Map<String, Int>> = MutableLiveData()

    val uiState =
        combineFourSources(
            parcelItems,
            selectedParcelItemIds,
            roundSteps,
            itemQuantities,
            ::createItemListGroupedByTasks
        )

    /**
     * A header per step whose items are checked at preparation, latest sequence first, followed
     * by the step's items with their tick and the quantity entered for them.
     */
    private fun createItemListGroupedByTasks(
        items: List<ParcelItem>,
        selected: Map<String, List<String>>,
        steps: List<RoundStep>,
        quantities: Map<String, Int>
    ): List<ChecklistItemUiModel> = steps
        .filter { it.requires?.driver?.prepCheckList == true }
        .sortedWith(RoundStepSequenceComparator())
        .flatMap { step ->
            val parcel = step.parcel ?: return@flatMap emptyList()
            // Only items also present in the shared parcel item list are shown. For a parcel with
            // items a and b and a shared list of b and c, only b is listed.
            val stepItems = parcel.items.filter { item -> items.any { it.id == item.id } }
            // A step with no listed items gets no header either.
            if (stepItems.isEmpty()) return@flatMap emptyList()
            listOf(
                ChecklistItemUiModel.TaskDetail(parcel.taskId, getStepLabel(step), step.sequence?.toString().orEmpty())
            ) + stepItems.map { item ->
                ChecklistItemUiModel.SelectableParcelItemUiModel(
                    selected = selected[parcel.id]?.contains(item.id) == true,
                    selectable = true,
                    parcelItem = item,
                    parcelId = parcel.id,
                    primaryColor = sharedViewModel.primaryColor.value,
                    currentlyEditedQuantity = quantities[item.id] ?: item.processedQuantity ?: 0,
                    scanningRequired = false,
                    isPreparation = true,
                    controlParameterEntries = emptyList(),
                    barcodeScanned = false
                )
            }
        }

    init {
        // Quantities are saved as one Bundle with an Int entry per item id, read from the current
        // value at save time.
        handle.setSavedStateProvider(ITEMS_QUANTITIES_KEY) {
            return@setSavedStateProvider bundleOf().apply {
                itemQuantities.value.orEmpty().forEach { (key, value) ->
                    putInt(key, value)
                }
            }
        }
        // A bundle written by the provider before the process was killed comes back under the same
        // key and is copied into a plain map.
        val restoredItemQuantities = handle.get<Bundle>(ITEMS_QUANTITIES_KEY)
        restoredItemQuantities?.let {
            val intKeyMap = mutableMapOf<String, Int>()
            for (key in it.keySet()) {
                intKeyMap[key] = it.getInt(key)
            }
            itemQuantities.value = intKeyMap
        }

        handle.setSavedStateProvider(SELECTED_PARCEL_ITEM_IDS_KEY) {
            return@setSavedStateProvider bundleOf().apply {
                selectedParcelItemIds.value.orEmpty().forEach { (key, value) ->
                    putStringArrayList(key, ArrayList(value))
                }
            }
        }
        // Each parcel id key restores its list of ticked item ids; keys whose value is not a
        // string list are skipped.
        handle.get<Bundle?>(SELECTED_PARCEL_ITEM_IDS_KEY)?.let {
            selectedParcelItemIds.value =
                it.keySet().fold<String, MutableMap<String, ArrayList<String>>>(
                    LinkedHashMap()
                ) { accs, key ->
                    accs.apply {
                        it.getStringArrayList(key)?.let { this[key] = it }
                    }
                }
        }

        // Both maps fall back to empty when nothing was restored, so neither is null after
        // construction and selectedItemIdsState starts as false.
        if (itemQuantities.value == null) itemQuantities.value = emptyMap()
        if (selectedParcelItemIds.value == null) selectedParcelItemIds.value = emptyMap()
    }

    fun onParcelItemSelected(parcelId: String, parcelItemId: String) {
        logService.logUserAction(
            RoundPreparationChecklistViewModel::class.java.simpleName,
            "onParcelItemSelected (parcelId: $parcelId, parcelItemId: $parcelItemId"
        )
        val oldData = selectedParcelItemIds.value.orEmpty()
        val mutableData = LinkedHashMap(oldData)
        // An already ticked item is removed and any other is appended. Starting from p1 to [a],
        // tapping a leaves an empty list, so p1 is dropped and the map becomes empty; tapping b
        // instead gives p1 to [a, b].
        val contains = oldData[parcelId]?.contains(parcelItemId) ?: false
        if (contains) {
            val left = oldData[parcelId].orEmpty().toMutableList()
            left.remove(parcelItemId)
            mutableData[parcelId] = left
            val parcelItemIds = mutableData[parcelId]
            if (parcelItemIds.isNullOrEmpty()) mutableData.remove(parcelId)
        } else {
            val left = oldData[parcelId].orEmpty().toMutableList()
            left.add(parcelItemId)
            mutableData[parcelId] = left
        }

        // The map is published only when it differs from the old one, so an unchanged map causes
        // no new emission.
        if (oldData != mutableData) selectedParcelItemIds.value = mutableData
    }

    fun onConfirmCheckedItemsClicked() {
        logService.logUserAction(
            RoundPreparationChecklistViewModel::class.java.simpleName,
            "onConfirmCheckedItemsClicked"
        )
        viewModelScope.launch {
            // Without a selection map nothing is sent and no event is posted.
            val oldParcels = selectedParcelItemIds.value ?: return@launch
            // Each ticked item is paired with its entered quantity or null. For example, p1 to [a,
            // b] with a quantity of 3 for a becomes p1 to {a: 3, b: null}.
            val markedAsChecked = oldParcels.mapValues { (_, value) ->
                value.map { it to itemQuantities.value?.get(it) }.toMap()
            }
            // An API error is parsed with this method as its retry action, and an exception
            // becomes a generic error; only success leads back.
            val event = when (val result = updateCheckedItemsUseCase(LinkedHashMap<String, Map<String, Any?>>(markedAsChecked))) {
                is ResultWrapper.Success -> Event.NavigateBack
                is ResultWrapper.Error -> Event.ShowError(
                    sharedViewModel.errorParser.parse(result.error, ::onConfirmCheckedItemsClicked)
                )
                is ResultWrapper.Exception -> Event.ShowError(
                    with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                )
            }
            events.value = Consumable(event)
        }
    }

    sealed class Event {
        object NavigateBack : Event()
        data class ShowError(val error: Error) : Event()
    }

    internal companion object {
        /**
         * Keys under which the two maps are stored in the SavedStateHandle.
         */
        private const val ITEMS_QUANTITIES_KEY = "itemQuantities"
        private const val SELECTED_PARCEL_ITEM_IDS_KEY = "selectedParcelItemIds"
    }
}
