package com.fenratro.mobile.feature.rounds.preparation.assign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.R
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
    private val roundId: String,
    private val roundStepId: String,
    themeManager: PlatformThemeManager,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    roundRepository: RoundRepository,
    private val dateFormatter: DateFormatter,
    private val errorParser: ErrorParser,
    private val logService: LogService
) : ViewModel() {

    sealed class Event {
        data class TaskSelected(val roundId: String, val roundStepId: String, val barcode: String) : Event()
        data class Failure(val error: Error) : Event()
        object HideKeyboard : Event()
    }

    val primaryColor = themeManager.primaryColor.asLiveData()

    private val currentUser = getCurrentUserFlowUseCase.asOffline()

    val platform = currentUser.map(User::platform).asLiveData()

    val keyboardVisible = MutableLiveData<Boolean>()
    val keyboardVisibility = keyboardVisible

    val barcode = MutableLiveData("")
    /**
     * True as soon as any text is entered.
     */
    val barcodeState = barcode.map { it.isNotEmpty() }

    /**
     * onEach runs before mapNotNull so error responses, which carry no data, are still reported.
     * Responses without data are dropped, so the list keeps its last value.
     */
    private val stepsLive = roundRepository.observeRound(roundId)
        .onEach(::handleRoundResponse)
        .mapNotNull { response -> response.dataOrNull() }
        .map { round -> round.stops ?: emptyList() }
        .asLiveData()

    val filteredSteps = stepsLive.combineThreeSources(
        other1 = platform,
        other2 = barcode
    ) { items, platform, query ->
        items.filter { item ->
            if (query.isEmpty()) {
                // An empty query keeps every stop, whatever the platform.
                true // If no query, skip filtering
            } else {
                // Only SENDENN stops can match, by a case-insensitive substring of the order
                // reference. On any other platform a non-empty query leaves the list empty.
                when (platform) {
                    Platform.SENDENN -> item.order?.reference?.contains(query, ignoreCase = true) == true
                    else -> false
                }
            }
        }
    }

    val stepItems = filteredSteps
        .map { template -> template.map { item -> StepItem(item, dateFormatter) } }

    val placeholder = NoActionPlaceholderItem(
        backgroundRes = R.drawable.img_search,
        titleRes = R.string.no_results_placeholder,
        subtitleRes = R.string.no_results_placeholder_description
    )

    /**
     * Events are wrapped in Consumable so each one is handled once, not again on every new
     * observer.
     */
    private val mutableEvents = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = mutableEvents

    /**
     * Returns true when back was consumed by closing the keyboard. Clearing the query then brings
     * back the full list.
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

    private fun handleRoundResponse(response: StoreReadResponse<Round>) {
        when (response) {
            is StoreReadResponse.Error -> {
                val parsedException = errorParser.fromStoreError(response)
                // postValue rather than setValue, since the flow may emit off the main thread.
                mutableEvents.postValue(Consumable(Event.Failure(parsedException)))
            }
            else -> {
                // no-op
            }
        }
    }
}
