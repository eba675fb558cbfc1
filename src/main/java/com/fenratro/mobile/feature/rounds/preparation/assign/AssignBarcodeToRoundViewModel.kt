/*
 * Shows the stops of one round as list items, filtered by a typed query against each stop's parcel
 * task id, and reports load errors and keyboard actions as one-shot events. Round responses from
 * the repository flow through handleRoundResponse, which turns errors into Failure events.
 * Responses with data are reduced to their stop list, then combined with the platform and the
 * query to give the filtered stops. The filtered stops feed both the UI items and the placeholder
 * flag. Back presses close the keyboard and clear the query.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.resource.providers.DateFormatter

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

import org.mobilenativefoundation.store.store5.StoreReadResponse

class AssignBarcodeToRoundViewModel(
    val roundId: String,
    /** The scanned barcode to assign. */
    val scannedBarcode: String,
    themeManager: PlatformThemeManager,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    roundRepository: RoundRepository,
    private val dateFormatter: DateFormatter,
    private val errorParser: ErrorParser,
    val logService: LogService
) : ViewModel() {

    /**
     * One-shot events, always delivered wrapped in Consumable through events.
     */
    sealed class Event {
        data class TaskSelected(val roundId: String, val roundStepId: String, val barcode: String) : Event()
        data class Failure(val error: Error) : Event()
        object HideKeyboard : Event()
    }

    val primaryColor = themeManager.primaryColor.asLiveData()

    private val currentUser = getCurrentUserFlowUseCase(false)

    val platform = currentUser.map { it.platform }.asLiveData()

    val keyboardVisible = MutableLiveData(false)
    /**
     * Same MutableLiveData instance as keyboardVisible, so a write through either name is seen
     * through both.
     */
    val keyboardVisibility = keyboardVisible

    val barcode = MutableLiveData("")
    /**
     * True once the query has at least one character, e.g. "" gives false and "7" gives true.
     */
    val barcodeState = barcode.map { it.isNotEmpty() }

    /**
     * Error responses become Failure events before mapNotNull drops every response that carries no
     * data. A round whose stops are null emits an empty list.
     */
    private val stepsLive = roundRepository.observeRound(roundId)
        .onEach(::handleRoundResponse)
        .mapNotNull { response -> response.dataOrNull() }
        .map { round -> round.stops ?: emptyList() }
        .asLiveData()

    /**
     * Platform is a source only so that a platform change re-runs the filter; its value is
     * ignored. For example, query "ab1" keeps a stop with task id "XAB12", while a stop with no
     * parcel or task id is dropped for any non-empty query.
     */
    val filteredSteps = stepsLive.combineThreeSources(
        platform,
        barcode
    ) { items, _, query ->
        items.filter { item ->
            if (query.isEmpty()) {
                // An empty query keeps every stop.
                true // If no query, skip filtering
            } else {
                // A stop matches by a case-insensitive substring of its task id.
                item.parcel?.taskId?.contains(query, ignoreCase = true) == true
            }
        }
    }

    val stepItems = filteredSteps
        .map { template ->
            template.map { item ->
                RoundStepItemUiModel.RoundStepItem(item, dateFormatter, RoundStepItemUiModel.RoundStepListType.VIEW_ONLY, false)
            }
        }

    /** The placeholder shows when no stop matches the query. */
    @JvmField val placeholderVisible: LiveData<Boolean> = filteredSteps.map { it.isEmpty() }

    val placeholder = NoActionPlaceholderItem(
        iconRes = R.drawable.img_search,
        titleRes = R.string.no_results_placeholder,
        descriptionRes = R.string.no_results_placeholder_description
    )

    val mutableEvents = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = mutableEvents

    /**
     * Returns true only when the keyboard was open and the press was consumed. Clearing the query
     * first means the list goes back to showing every stop.
     */
    fun onBackPressed(): Boolean {
        if (keyboardVisible.value == true) {
            barcode.value = ""
            mutableEvents.value = Consumable(Event.HideKeyboard)
            keyboardVisible.value = false
            return true
        }

        return false
    }

    /**
     * Only Error responses produce an event. Loading and data responses pass through untouched.
     * postValue hands the Failure event to the main thread rather than setting it in place.
     */
    private fun handleRoundResponse(response: StoreReadResponse<Round>) {
        when (response) {
            is StoreReadResponse.Error -> {
                val parsedException = errorParser.fromStoreError(response)
                mutableEvents.postValue(Consumable(Event.Failure(parsedException)))
            }
            else -> {
                // no-op
            }
        }
    }
}
