/*
 * Loads the hubs and ship-from-store flows a user can pick from, keeps the current hub, flow and
 * printer choices in LiveData, and saves them when all three are valid. Hubs are fetched once at
 * construction, and flows are fetched through getFlowsList. Each list picks its selection the same
 * way: a single item is pre-selected, then a stored selection from the matching use case replaces
 * it, and if there is none the name saved in PreferenceManager is looked up in the list. Failures
 * are sent to the UI as one-shot Consumable events, which are also used for printer test results
 * and for the outcome of save.
 */
package com.fenratro.mobile.feature.sfs.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Hub
import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.core.model.sfs.SfsPrinter
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.dashboard.GetHubsUseCase
import com.fenratro.core.usecase.sfs.SfsGetFlowsUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedFlowUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedHubUseCase
import com.fenratro.core.usecase.sfs.SfsSelectFlowUseCase
import com.fenratro.core.usecase.sfs.SfsSelectHubUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.feature.sfs.details.PrinterUtils
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.launch

class SfsConfigurationViewModel(
    shipFromStoreViewModel: ShipFromStoreViewModel,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val getFlowsUseCase: SfsGetFlowsUseCase,
    private val hubsUseCase: GetHubsUseCase,
    private val selectedHubUseCase: SfsGetSelectedHubUseCase,
    private val selectHubUseCase: SfsSelectHubUseCase,
    private val selectedFlowUseCase: SfsGetSelectedFlowUseCase,
    private val selectFlowUseCase: SfsSelectFlowUseCase,
    private val errorParser: ErrorParser,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    /**
     * Exposes only the platform id of each user value the use case emits.
     */
    val currentUser =
        getCurrentUserFlowUseCase(false)
            .asLiveData()
            .map { it.platform.id }

    /**
     * distinctUntilChanged stops observers from being called again when the shared view model
     * republishes an equal selection.
     */
    val shipFromStoreState =
        shipFromStoreViewModel.selectionLiveData.distinctUntilChanged()

    private val _flows = MutableLiveData<List<SfsFlow>?>()
    val flows: LiveData<List<SfsFlow>?> = _flows

    private val _hubs = MutableLiveData<List<Hub>?>()
    val hubs: LiveData<List<Hub>?> = _hubs

    private val _selectedHub = MutableLiveData<Hub?>()
    /**
     * Exposed as MutableLiveData rather than LiveData, so callers can set the selection directly;
     * save reads whatever value is here.
     */
    val selectedHub: MutableLiveData<Hub?> = _selectedHub

    private val _selectedFlow = MutableLiveData<SfsFlow?>()
    val selectedFlow: MutableLiveData<SfsFlow?> = _selectedFlow

    private val _printer = MutableLiveData<SfsPrinter?>()
    val printer: MutableLiveData<SfsPrinter?> = _printer

    val events = MutableLiveData<Consumable<Event>>()

    /**
     * Held in a field so that onCleared can remove the same instance that init registered with
     * observeForever.
     */
    private val currentUserObserver: FlowsListObserver = FlowsListObserver(this)

    init {
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        currentUser.observeForever(currentUserObserver)
        viewModelScope.launch {
            when (val result = hubsUseCase(forceRefresh = true)) {
                is ResultWrapper.Success -> {
                    _hubs.value = result.data
                    // The size check alone is enough here, since a null or empty list never has
                    // size 1. A one-hub list is pre-selected before the stored selection is read.
                    if (!result.data.isNullOrEmpty() && result.data.size == 1) {
                        result.data[0].let {
                            _selectedHub.value = it
                        }
                    }
                    // The stored selection is read in a second coroutine after the list is
                    // published, so it overrides the single-item default. The saved name is used
                    // only when the use case returns null, and only if a hub with exactly that
                    // name is in the list.
                    viewModelScope.launch {
                        val selected = selectedHubUseCase.invoke()
                        if (selected != null) {
                            _selectedHub.value = selected
                        } else {
                            preferenceManager.sfsHubName?.let { hubName ->
                                _hubs.value?.let { hubs ->
                                    hubs.find { it.name == hubName }?.let {
                                        _selectedHub.value = it
                                    }
                                }
                            }
                        }
                    }
                }
                is ResultWrapper.Error -> {
                    val error = errorParser.parse(result.error)
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Exception -> {
                    // Requires errorParser to be an ErrorParserImpl, because toGenericError is
                    // called on that type; any other ErrorParser makes this cast throw.
                    val error = with(errorParser as ErrorParserImpl) { result.throwable.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }
            }
        }
        // Runs right away rather than waiting for the hub request. With no saved IP the address is
        // an empty string, which makes save report NoPrinterEntered.
        _printer.value = SfsPrinter(
            id = "",
            ip = preferenceManager.sfsPrinterIp ?: ""
        )
    }

    override fun onCleared() {
        currentUser.removeObserver(currentUserObserver)
    }

    fun getFlowsList(flowId: String) {
        viewModelScope.launch {
            when (val result = getFlowsUseCase(flowId)) {
                is ResultWrapper.Success -> {
                    // result.data is cast without a type check, so a list of another element type
                    // only fails later, where an element is used as SfsFlow.
                    @Suppress("UNCHECKED_CAST")
                    val flows = result.data as List<SfsFlow>?
                    _flows.value = flows
                    // Uses the same rule as the hubs: a single flow is pre-selected, then a stored
                    // or name-matched flow overrides it.
                    if (!flows.isNullOrEmpty() && flows.size == 1) {
                        flows[0].let {
                            _selectedFlow.value = it
                        }
                    }
                    viewModelScope.launch {
                        val selected = selectedFlowUseCase()
                        if (selected != null) {
                            _selectedFlow.value = selected
                        } else {
                            preferenceManager.sfsFlowName?.let { flowName ->
                                _flows.value?.let { flows ->
                                    flows.find { it.name == flowName }?.let {
                                        _selectedFlow.value = it
                                    }
                                }
                            }
                        }
                    }
                }
                is ResultWrapper.Error -> {
                    val error = errorParser.parse(result.error)
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Exception -> {
                    val error = with(errorParser as ErrorParserImpl) { result.throwable.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }
            }
        }
    }

    fun testPrinter(address: String) {
        viewModelScope.launch {
            val event = events
            // Fixed ZPL label used to check the printer connection.
            val zpl = """
                ^XA
                ^FO50,50^ADN,36,20^FDPrinter connection is OK!^FS
                ^XZ
            """.trimIndent()
            // Sends the label to the given address; this call decides which of the two events
            // below is posted.
            val result = PrinterUtils().printZPL(address, zpl, 4096)
            if (result.isSuccess) {
                // postValue is used here because this coroutine may not be on the main thread when
                // it resumes; the value is delivered on the main thread later.
                event.postValue(Consumable(Event.PrintSuccess))
            }
            result.exceptionOrNull()?.let {
                // Falls back to an empty message when the exception has none.
                event.postValue(Consumable(Event.PrintError(it.message ?: "")))
            }
        }
    }

    fun save() {
        // Captured by the coroutine and shared by the three checks below, so an earlier failure
        // can stop a later write.
        var hasError = false
        viewModelScope.launch {
            // The flow is stored through its use case before the hub and printer are checked. With
            // a flow set but no hub, the flow is still selected, and NoHubSelected is sent.
            selectedFlow.value?.let {
                selectFlowUseCase.selectFlow(it)
            } ?: kotlin.run {
                hasError = true
                events.value = Consumable(Event.NoFlowSelected)
            }
            selectedHub.value?.let {
                // Once the flow check has failed, the hub is not stored. A missing hub still adds
                // its own NoHubSelected event.
                if (!hasError) {
                    selectHubUseCase.selectHub(it)
                }
            } ?: kotlin.run {
                hasError = true
                events.value = Consumable(Event.NoHubSelected)
            }
            // A null printer skips this check. Only an empty IP string counts as missing.
            printer.value?.let {
                if (it.ip.isEmpty()) {
                    hasError = true
                    events.value = Consumable(Event.NoPrinterEntered)
                }
            }
            // Example: flow and hub set, IP "" gives hasError true, so no preferences are written
            // and only NoPrinterEntered is sent. With all three set, the three names are saved and
            // Finished is sent.
            if (!hasError) {
                preferenceManager.sfsFlowName = selectedFlow.value?.name
                preferenceManager.sfsHubName = selectedHub.value?.name
                preferenceManager.sfsPrinterIp = printer.value?.ip
                events.value = Consumable(Event.Finished)
            }
        }
    }

    /**
     * The one-shot messages this view model sends through events, each wrapped in a Consumable so
     * a given event is handled only once.
     */
    sealed class Event {
        data class ShowError(val error: Error) : Event()
        object Finished : Event()
        object NoFlowSelected : Event()
        object NoHubSelected : Event()
        object NoPrinterEntered : Event()
        object Printing : Event()
        object PrintSuccess : Event()
        data class PrintError(val errorMessage: String) : Event()
    }

}
