/*
 * Loads hubs once when created and presents them as selectable rows for the sheet. A successful
 * load fills mutableHubs, and an error or an exception becomes a single ShowError event. hubs
 * recombines whenever the theme's primary color, the loaded list or selectedId changes. A row is
 * marked selected when its hub id equals selectedId.
 */
package com.fenratro.mobile.feature.dashboard.hubs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Hub
import com.fenratro.core.usecase.dashboard.GetHubsUseCase
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import kotlinx.coroutines.launch

class HubsViewModel(
    selectedId: String,
    private val getHubsUseCase: GetHubsUseCase,
    private val errorParser: ErrorParser,
    platformThemeManager: PlatformThemeManager
) : ViewModel() {

    /**
     * Kept as LiveData so that a new value re-evaluates hubs.
     */
    val selectedId = MutableLiveData(selectedId)
    private val mutableEvents = MutableLiveData<Consumable<Event>>()
    val events = mutableEvents
    private val mutableHubs = MutableLiveData<List<Hub>>()
    val hubs = combineThreeSources(
        platformThemeManager.primaryColor.asLiveData(),
        mutableHubs,
        this.selectedId
    ) { primaryColor, hubs, selectedId ->
        hubs?.map { SelectableUiModel(it, it.name, 0, it.id == selectedId, primaryColor.orEmpty()) }
    }

    init {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared, and it
        // resumes on the main thread, where setting value is allowed.
        viewModelScope.launch {
            val result = getHubsUseCase(false)
            when (result) {
                is ResultWrapper.Success -> mutableHubs.value = result.value
                is ResultWrapper.Error -> mutableEvents.value =
                    Consumable(Event.ShowError(errorParser.parse(result.error)))
                is ResultWrapper.Exception -> mutableEvents.value =
                    Consumable(Event.ShowError(errorParser.toGenericError(result.exception)))
            }
        }
    }

    sealed class Event {
        data class ShowError(val error: Error) : Event()
    }
}
