/*
 * Builds the item rows for an SfsTask and carries the state that the updateTask extension needs.
 * On creation, one coroutine loads the platform and then that platform's item catalog, and turns
 * each catalog item into a row whose quantity is how many task items have the same name. A second
 * coroutine runs at the same time, looks up the selected flow and stores its id in flowId. The
 * item rows reach the UI through stateDelegate, while errors and the saved task are sent as
 * one-off events on eventLiveData.
 */
package com.fenratro.mobile.feature.sfs.tasks.items

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.sfs.SfsGenericItem
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.core.usecase.sfs.SfsCreateTaskUseCase
import com.fenratro.core.usecase.sfs.SfsGetItemsUseCase
import com.fenratro.core.usecase.sfs.SfsGetPlatformUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedFlowUseCase
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.CountryCodes
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.util.DefaultStateDelegate
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Gets the shared selection from shipFromStoreViewModel only while it is being constructed. The
 * use cases, parser and formatter are injected, and updateTask uses the ones marked internal.
 */
class SfsAddItemsViewModel(
    shipFromStoreViewModel: ShipFromStoreViewModel,
    val task: SfsTask,
    internal val errorParser: ErrorParser,
    private val getItemsUseCase: SfsGetItemsUseCase,
    private val getPlatformUseCase: SfsGetPlatformUseCase,
    internal val dateFormatter: DateFormatter,
    private val getSelectedFlowUseCase: SfsGetSelectedFlowUseCase,
    internal val createTaskUseCase: SfsCreateTaskUseCase

) : ViewModel() {

    /**
     * Starts with an empty row list, which init replaces once the catalog has loaded.
     */
    val stateDelegate: DefaultStateDelegate<State> = DefaultStateDelegate(State(emptyList()))
    /**
     * Reads the current value of the stateFlow, so a copy made from it always builds on the latest
     * rows.
     */
    val state: State get() = stateDelegate.stateFlow.value
    /**
     * Passes on the shared selection only when it differs from the previous value.
     */
    val mediatorLiveData = shipFromStoreViewModel.selectionLiveData.distinctUntilChanged()
    val eventLiveData: MutableLiveData<Consumable<Event>> = MutableLiveData()
    /**
     * CountryCodes is built the first time updateTask reads countryCodes.value, not when the view
     * model is created.
     */
    val countryCodes = lazy { CountryCodes() }
    /**
     * Stays at its initial value until the flow lookup in init finishes, and it is left unchanged
     * when the lookup returns null.
     */
    var flowId: String? = ""
    var platformId: String? = ""

    init {
        // The catalog request needs platform.snake, so it is started only after getPlatformUseCase
        // returns.
        viewModelScope.launch {
            val platform = getPlatformUseCase()
            platformId = platform.defaultBarcodeEncoding
            viewModelScope.launch {
                when (val result = getItemsUseCase(platform.snake)) {
                    is ResultWrapper.Success -> {
                        // The success value is used as a list of SfsGenericItem without checking
                        // the element type.
                        @Suppress("UNCHECKED_CAST")
                        val result = result.value as List<SfsGenericItem>
                        Timber.d("Items returned: ${result.size}")
                        val uiItems = result.map {
                            // Finds the first task item whose name, or whose type when the name is
                            // null, equals the catalog item's name.
                            val itemId = task.items.firstOrNull { task ->
                                it.name == (task.name ?: task.type)
                            }
                            // Number of task items sharing the matched item's name
                            val orderingId: Int = if (itemId != null && task.items.isNotEmpty()) {
                                // For task items named Box, Box and Bag, the catalog item Box gets
                                // 2 and the minus button is enabled. Crate matches nothing, so it
                                // gets 0 and isMinusEnabled is false because -1 >= 0 fails.
                                task.items.count { item ->
                                    (item.name ?: item.type) == (itemId.name ?: itemId.type)
                                }
                            } else {
                                0
                            }
                            // The row keeps the matched task item's id when it is non-empty and
                            // otherwise takes the catalog item's id.
                            SfsAddItemUiModel(
                                id = itemId?.id.takeIf { x -> !x.isNullOrEmpty() } ?: it.id,
                                name = it.name,
                                quantity = orderingId,
                                isMinusEnabled = orderingId - 1 >= 0
                            )
                        }
                        // Replaces the whole row list in one step.
                        stateDelegate.setState(state.copy(uiItems = uiItems))
                    }
                    is ResultWrapper.Error -> {
                        val errorResult = errorParser.parse(result.error)
                        eventLiveData.value = Consumable(Event.ShowError(errorResult))
                    }
                    is ResultWrapper.Exception -> {
                        // toGenericError is reached through ErrorParserImpl, so this branch
                        // requires the injected parser to be that class, or the cast throws.
                        val exc = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                        eventLiveData.value = Consumable(Event.ShowError(exc))
                    }
                }
            }
        }
        // This runs alongside the platform and catalog load, and nothing orders it relative to
        // updateTask.
        viewModelScope.launch {
            getSelectedFlowUseCase()?.let {
                flowId = it.id
            }
        }
    }

    /**
     * ShowError reports a failed load or save. TaskWithItems is sent after a successful save.
     */
    sealed class Event {
        data class ShowError(val error: Error) : Event()
        data class TaskWithItems(val task: SfsTask) : Event()
    }

    data class State(val uiItems: List<SfsAddItemUiModel>)

}
