/*
 * Decides at startup whether the SFS setup can be restored without showing the configuration
 * screen, and reports the outcome through one consumable event stream. On creation it checks for a
 * saved hub. If there is one, it waits for the user's platform and re-stores the selected flow
 * from a fresh flow list. If not, it rebuilds the selection from names kept in preferences: it
 * fetches flows, then hubs, then saves both. An error or exception anywhere in either chain posts
 * ShowConfigScreen, and a finished rebuild posts ConfigScreenDataSaved. The platform LiveData is
 * observed forever from init, so onCleared must detach those observers.
 */
package com.fenratro.mobile.feature.sfs.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Hub
import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.dashboard.GetHubsUseCase
import com.fenratro.core.usecase.sfs.SfsGetFlowsUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedFlowUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedHubUseCase
import com.fenratro.core.usecase.sfs.SfsSelectFlowUseCase
import com.fenratro.core.usecase.sfs.SfsSelectHubUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.launch
import timber.log.Timber

class SfsConfigurationActivityViewModel(
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val getSelectedHubUseCase: SfsGetSelectedHubUseCase,
    private val getSelectedFlowUseCase: SfsGetSelectedFlowUseCase,
    private val getFlowsUseCase: SfsGetFlowsUseCase,
    private val getHubsUseCase: GetHubsUseCase,
    private val selectHubUseCase: SfsSelectHubUseCase,
    private val selectFlowUseCase: SfsSelectFlowUseCase,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    /**
     * Flows and hubs cache the last successful fetch. The selections hold the first item whose
     * name matches the stored preference, and stay unchanged when no name matches.
     */
    private var flows: List<SfsFlow>? = null
    private var hubs: List<Hub>? = null
    private var selectedHub: Hub? = null
    private var selectedFlow: SfsFlow? = null

    /**
     * Emits the current user's platform, the one the flows are listed for; both observers
     * skip null values.
     */
    val currentUserFlow = getCurrentUserFlowUseCase(false)
        .asLiveData()
        .map { user -> user.platform.id }

    /**
     * Events are sent with postValue from coroutines, so several posts made before the main thread
     * runs can collapse into the last one.
     */
    val eventLiveData = MutableLiveData<Consumable<Event>>()

    /**
     * Holds the last non-null platform value, which is used as the flow query.
     */
    private var currentFlowId = ""

    /**
     * Each non-null platform value starts the whole restore chain, so a later emission of a
     * different platform runs it again.
     */
    val previousConfigObserver = Observer<String?> { flowQuery ->
        flowQuery?.let {
            currentFlowId = it
            getFlowsList(it)
        }
    }

    /**
     * On each non-null platform value, re-fetches flows and re-stores the currently selected flow.
     */
    private val savedConfigObserver = Observer<String?> { flowQuery ->
        flowQuery?.let {
            currentFlowId = it
            refreshCurrentFlowParams()
        }
    }

    init {
        viewModelScope.launch {
            // A non-null selected hub alone counts as a saved configuration; the selected flow is
            // not checked here.
            val isConfigurationSaved = getSelectedHubUseCase() != null
            Timber.d("SfsConfiguration: isConfigurationSaved: $isConfigurationSaved")
            if (!isConfigurationSaved) {
                // All three stored values must be non-empty. The printer IP is only checked here
                // and is not used anywhere else in this class.
                val hasPreviousConfiguration =
                    !preferenceManager.sfsFlowName.isNullOrEmpty() &&
                            !preferenceManager.sfsHubName.isNullOrEmpty() &&
                            !preferenceManager.sfsPrinterIp.isNullOrEmpty()
                Timber.d("SfsConfiguration: hasPreviousConfiguration: $hasPreviousConfiguration")

                if (hasPreviousConfiguration) {
                    // use observers cause we need livedata observation lifecycle behaviour with viewmodel's not lifecycle
                    // without removing the observer in onCleared call the showConfigScreen event will be dispatched
                    currentUserFlow.observeForever(previousConfigObserver)
                } else {
                    eventLiveData.postShowConfigScreen()
                }
            } else {
                // use observers cause we need livedata observation lifecycle behaviour with viewmodel's not lifecycle
                // without removing the observer in onCleared call the refresh flow config will be called
                currentUserFlow.observeForever(savedConfigObserver)
            }
        }
    }

    private fun getFlowsList(flowQuery: String) {
        viewModelScope.launch {
            // On success the data is cast unchecked to List<SfsFlow>?. If the stored flow name
            // matches no item, selectedFlow keeps its earlier value, which is null on the first
            // run, and hubs are still fetched.
            when (val flows = getFlowsUseCase(flowQuery)) {
                is ResultWrapper.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    this@SfsConfigurationActivityViewModel.flows = flows.data as List<SfsFlow>?
                    preferenceManager.sfsFlowName?.let { flowName ->
                        this@SfsConfigurationActivityViewModel.flows?.firstOrNull { it.name == flowName }?.let {
                            selectedFlow = it
                        }
                    }
                    // Hubs are requested only after flows succeed, so a failed flow fetch ends the
                    // chain with ShowConfigScreen before anything is saved.
                    getHubsList()
                }
                is ResultWrapper.Error -> {
                    eventLiveData.postShowConfigScreen()
                }
                is ResultWrapper.Exception -> {
                    eventLiveData.postShowConfigScreen()
                }
            }
        }
    }

    private fun getHubsList() {
        viewModelScope.launch {
            when (val hubs = getHubsUseCase(true)) {
                is ResultWrapper.Success -> {
                    this@SfsConfigurationActivityViewModel.hubs = hubs.data
                    preferenceManager.sfsHubName?.let { hubName ->
                        this@SfsConfigurationActivityViewModel.hubs?.firstOrNull { it.name == hubName }?.let {
                            selectedHub = it
                        }
                    }
                    // Saving runs only after both lists have loaded successfully.
                    saveConfiguration()
                }
                is ResultWrapper.Error -> {
                    eventLiveData.postShowConfigScreen()
                }
                is ResultWrapper.Exception -> {
                    eventLiveData.postShowConfigScreen()
                }
            }
        }
    }

    fun refreshCurrentFlowParams() {
        viewModelScope.launch {
            // The query uses currentFlowId. If this runs before any platform value has arrived,
            // the field still holds its initial value.
            when (val flows = getFlowsUseCase(currentFlowId)) {
                is ResultWrapper.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    this@SfsConfigurationActivityViewModel.flows = flows.data as List<SfsFlow>?
                    refreshCurrentFlowParamsReturned(this@SfsConfigurationActivityViewModel.flows)
                }
                is ResultWrapper.Error -> {
                    eventLiveData.postShowConfigScreen()
                }
                is ResultWrapper.Exception -> {
                    eventLiveData.postShowConfigScreen()
                }
            }
        }
    }

    private fun refreshCurrentFlowParamsReturned(flows: List<SfsFlow>?) {
        viewModelScope.launch {
            // The match is by the id of the flow already selected. If there is no selected flow,
            // or no fetched flow has that id, nothing is stored and no event is posted.
            val currentId = getSelectedFlowUseCase()?.id
            flows?.firstOrNull { it.id == currentId }
                ?.let { selectFlowUseCase.selectFlow(it) }
        }
    }

    private fun saveConfiguration() {
        viewModelScope.launch {
            // Each selection is stored only when non-null, but the saved event is posted either
            // way. For example, if the hub name matched no hub, only the flow is stored and
            // ConfigScreenDataSaved still fires.
            selectedFlow?.let { selectFlowUseCase.selectFlow(it) }
            selectedHub?.let { selectHubUseCase.selectHub(it) }
            eventLiveData.postDataSaved()
        }
    }

    /**
     * Removing an observer that was never added has no effect, so both are removed without
     * tracking which one init registered.
     */
    override fun onCleared() {
        currentUserFlow.removeObserver(previousConfigObserver)
        currentUserFlow.removeObserver(savedConfigObserver)
        super.onCleared()
    }

    /**
     * Events carry no data, and each subtype reuses a single shared instance for every post.
     */
    sealed class Event {
        class ShowConfigScreen : Event() {
            companion object {
                val instance = ShowConfigScreen()
            }
        }

        class ConfigScreenDataSaved : Event() {
            companion object {
                val instance = ConfigScreenDataSaved()
            }
        }
    }

    companion object {
        /**
         * These private extensions are reached from the class only through eventLiveData, and each
         * post wraps the event in a new Consumable.
         */
        private fun MutableLiveData<Consumable<Event>>.postShowConfigScreen() {
            postValue(Consumable(Event.ShowConfigScreen.instance))
        }

        private fun MutableLiveData<Consumable<Event>>.postDataSaved() {
            postValue(Consumable(Event.ConfigScreenDataSaved.instance))
        }
    }
}
