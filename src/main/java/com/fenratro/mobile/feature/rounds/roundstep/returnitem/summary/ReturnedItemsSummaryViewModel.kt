/*
 * Turns the item list held by ReturnedItemsMainViewModel into state for a summary screen, and
 * submits that list when the user taps return. mainState and returnedItems are read straight from
 * mainViewModel, so both view models share one source of items and this class keeps no copy.
 * onReturnClicked logs the tap, maps each payload to a ReturnedItem, and calls the use case in
 * viewModelScope. The result arrives as a Consumable Event: ItemsCreated on success, or
 * ActionFailure carrying a parsed Error.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.ReturnedItem
import com.fenratro.core.usecase.parcel.AddReturnItemsUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.launch

class ReturnedItemsSummaryViewModel(
    private val parcelId: String,
    val mainViewModel: ReturnedItemsMainViewModel,
    private val addReturnItemsUseCase: AddReturnItemsUseCase,
    private val errorParser: ErrorParser,
    val logService: LogService,
) : ViewModel() {

    val mainState = mainViewModel.itemsLiveData
    internal val returnedItems: LiveData<List<ReturnedItemPayload>> = mainViewModel.items

    val placeholderItem: NoActionPlaceholderItem =
        NoActionPlaceholderItem(
            R.drawable.img_no_returns,
            R.string.no_returned_items_placeholder_title,
            R.string.no_returned_items_placeholder_description
        )

    /**
     * True only for an empty list, which swaps the list for the placeholder. Rebuilt on every
     * emission of the main view model's items, so items added or removed there show up here.
     */
    val uiItems: LiveData<Boolean> = returnedItems.map { it.isEmpty() }

    /**
     * True once there is an item to return; the layout enables the return button with it.
     */
    val placeholderVisible: LiveData<Boolean> = uiItems.map { !it }

    /**
     * Each outcome is wrapped in a new Consumable before it is set, so every result is a fresh
     * event object.
     */
    private val mutableEvents = MutableLiveData<Consumable<Event>>()

    /**
     * This is the same MutableLiveData instance as mutableEvents, so observers receive every value
     * set in onReturnClicked.
     */
    val events: MutableLiveData<Consumable<Event>> = mutableEvents

    fun onReturnClicked() {
        logService.logUserAction(this::class.java.simpleName, "onReturnClicked")
        viewModelScope.launch {
            addReturnItemsUseCase(
                parcelId, ArrayList(returnedItems.value.orEmpty().map {
                    ReturnedItem(it.name, it.barcode, it.description, it.type)
                })
            ).let {
                when (it) {
                    is ResultWrapper.Success<*> -> {
                        // viewModelScope runs on the main dispatcher, so assigning value directly
                        // is allowed here.
                        mutableEvents.value = (Consumable(Event.ItemsCreated))
                    }
                    is ResultWrapper.Error -> {
                        // Error results go through the ErrorParser.parse extension.
                        val error = errorParser.parse(it.error)
                        mutableEvents.value = (Consumable(Event.ActionFailure(error)))
                    }
                    is ResultWrapper.Exception -> {
                        // Exceptions use toGenericError from ErrorParserImpl. This requires the
                        // injected errorParser to be an ErrorParserImpl; any other ErrorParser
                        // would throw ClassCastException here.
                        val error = with(errorParser as ErrorParserImpl) { it.exception.toGenericError() }
                        mutableEvents.value = (Consumable(Event.ActionFailure(error)))
                    }
                }
            }
        }
    }

    /**
     * Screen events. onReturnClicked sets only ActionFailure and ItemsCreated.
     */
    sealed class Event {
        data class ActionFailure(val error: Error) : Event()
        object ItemsCreated : Event()
        object ScanBarcode : Event()
        object AddManualBarcode : Event()
    }
}
