/*
 * Keeps one ship-from-store task as screen state and drives label printing. The state is set once
 * from the constructor's task through mapItems. getPrintContent asks the print use case for the
 * current task's label, sends the returned text to the saved printer address and reports the
 * outcome through eventLiveData, with each event wrapped in a Consumable. The printer name is
 * forwarded from the shared ship-from-store view model, with repeated equal values dropped.
 */
package com.fenratro.mobile.feature.sfs.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.sfs.SfsGetTaskItem
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.sfs.SfsPrintUseCase
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.util.DefaultStateDelegate
import kotlinx.coroutines.launch

/**
 * Details of one ship-from-store task and printing of its label: the label content comes from the
 * server and is sent to the printer whose address was saved in the configuration.
 */
class SfsTaskDetailsViewModel(
    shipFromStoreViewModel: ShipFromStoreViewModel,
    sfsTask: SfsTask,
    val dateFormatter: DateFormatter,
    private val preferenceManager: PreferenceManager,
    private val sfsPrintUseCase: SfsPrintUseCase,
    private val errorParser: ErrorParser
) : ViewModel() {

    data class State(@JvmField val task: SfsTask, @JvmField val taskItems: List<SfsItemUiModel>)

    sealed class Event {
        class ShowError(@JvmField val error: Error) : Event()
        object Printing : Event()
        class PrintError(@JvmField val message: String) : Event()
        object PrintSuccess : Event()
    }

    /**
     * The task last received, from the navigation arguments or from a screen that changed it.
     */
    var task: SfsTask = sfsTask

    /**
     * Built only from the constructor's task, so a later assignment to task does not rebuild this
     * state.
     */
    val stateDelegate: DefaultStateDelegate<State> = DefaultStateDelegate(State(sfsTask, mapItems(sfsTask.items)))

    val eventLiveData: MutableLiveData<Consumable<Event>> = MutableLiveData()

    /**
     * Platform colour, used to tint the print dialogs and the speed dial.
     */
    val printerNameLiveData: LiveData<String> = shipFromStoreViewModel.selectionLiveData.distinctUntilChanged()

    /**
     * Fetches the task's label and prints it. Exactly one of ShowError, PrintError or PrintSuccess
     * follows.
     */
    fun getPrintContent() {
        // Runs on viewModelScope, which uses the main dispatcher, so the events below can be set
        // through value. The work is cancelled when the view model is cleared.
        viewModelScope.launch {
            // task is read when the coroutine runs, so the id is the one most recently assigned.
            when (val result = sfsPrintUseCase.print(task.id)) {
                is ResultWrapper.Success -> {
                    // The success value must be a String, and it is passed unchanged as the print
                    // payload.
                    val zpl = result.value as String
                    // A missing printer address becomes an empty string rather than stopping the
                    // print, so the outcome is left to the Result that printZPL returns.
                    // PRINT_CHUNK_SIZE (4096) is passed with every call.
                    val printed = PrinterUtils().printZPL(preferenceManager.sfsPrinterIp.orEmpty(), zpl, PRINT_CHUNK_SIZE)
                    if (printed.isSuccess) {
                        eventLiveData.value = Consumable(Event.PrintSuccess)
                    }
                    // A Result is either a success or a failure, so only one of these two branches
                    // sets an event. A failure without a message gives PrintError with an empty
                    // string.
                    printed.exceptionOrNull()?.let {
                        eventLiveData.value = Consumable(Event.PrintError(it.message.orEmpty()))
                    }
                }
                is ResultWrapper.Error ->
                    eventLiveData.value = Consumable(Event.ShowError(errorParser.parse(result.error)))
                is ResultWrapper.Exception ->
                    eventLiveData.value = Consumable(
                        Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                    )
            }
        }
    }

    companion object {
        private const val PRINT_CHUNK_SIZE = 4096

        @JvmStatic
        fun mapItems(items: List<SfsGetTaskItem>): ArrayList<SfsItemUiModel> =
            items.mapTo(ArrayList()) {
                // Example: an item with name null and type "BOX" gets the name "BOX"; with both
                // null, the name is empty. A quantity of 3 becomes the text "3", and
                // currentlySelectedQuantity starts at 3, the full quantity. An empty item list
                // gives an empty ArrayList.
                SfsItemUiModel(
                    name = it.name ?: it.type.orEmpty(),
                    barcode = it.barcode.orEmpty(),
                    quantity = it.quantity.toString(),
                    type = it.type.orEmpty(),
                    currentlySelectedQuantity = it.quantity,
                    status = it.status,
                    damaged = it.damaged,
                    barcodeEncoding = it.barcodeEncoding,
                    dimensions = it.dimensions,
                    labels = it.labels,
                    skills = it.skills,
                    lastOfflineUpdatedAt = it.lastOfflineUpdatedAt
                )
            }
    }
}
