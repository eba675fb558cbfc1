/*
 * Backs the screen that lists the rounds of one hub and lets the driver assign one of them. The
 * round data, hub title and theme all come from the shared RoundSelectionFlowViewModel. The rounds
 * list also needs the latest platform settings, which supply the distance unit and whether total
 * time is shown. The assign action runs in viewModelScope, sets loading around the use case call
 * and reports the outcome as a Consumable-wrapped Event on events.
 */
package com.fenratro.mobile.feature.driver.mission.select.round

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Platform
import com.fenratro.core.usecase.platform.GetPlatformUseCase
import com.fenratro.core.usecase.round.AssignRoundUseCase
import com.fenratro.mobile.feature.driver.mission.RoundItem
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.formatSecondsOfDay
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SelectRoundViewModel(
    val hubId: String,
    val flowViewModel: RoundSelectionFlowViewModel,
    private val assignRoundUseCase: AssignRoundUseCase,
    getPlatformUseCase: GetPlatformUseCase,
    private val dateFormatter: DateFormatter,
    private val errorParser: ErrorParser,
    private val logService: LogService
) : ViewModel() {

    /**
     * Null emissions from the repository are dropped, so the rounds combination only ever receives
     * a real Platform.
     */
    private val platformLiveData = getPlatformUseCase.platformRepository.getLatest().filterNotNull().asLiveData()

    /**
     * Holds the flow's theme value, which rounds passes on as each row's primaryColor.
     */
    val screenState = flowViewModel.themeLiveData

    /**
     * Null while loading or in any non-Normal state. It is also null when no round belongs to this
     * hub, e.g. a Normal state whose rounds are all for other hubs.
     */
    val hubTitle = flowViewModel.screenStateLiveData.map { screenState ->
        when (screenState) {
            is RoundSelectionFlowViewModel.ScreenState.Loading -> null
            is RoundSelectionFlowViewModel.ScreenState.Normal -> {
                screenState.rounds
                    .firstOrNull { round -> round.hub.id == hubId }
                    ?.hub?.name
            }
            else -> null
        }
    }

    /**
     * Rebuilt through getRoundsForSelectedHub from the flow state, platform and theme. Start times
     * use the system zone and the device clock setting, so a 14:05 start ends in "14:05" in
     * 24-hour mode or "02:05 PM" in 12-hour mode. The distance uses the platform's length unit,
     * and stays "" if stringProvider is null when rows are built.
     */
    val rounds = combineThreeSources(
        flowViewModel.screenStateLiveData,
        platformLiveData,
        screenState,
        ::getRoundsForSelectedHub
    )

    /**
     * Assigned from outside and read only while rounds are built; setting it does not trigger a
     * recomputation by itself.
     */
    var stringProvider: StringProvider? = null

    val loading = MutableLiveData<Boolean>(false)

    private val eventSource = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = eventSource

    /**
     * Loading is set before the suspend call and cleared after whichever result branch runs. Each
     * outcome posts exactly one event: Assigned on success, or ActionFailed carrying a parsed
     * Error for an Error or Exception result.
     */
    fun onAssignRoundConfirmClicked(roundId: String) {
        viewModelScope.launch {
            loading.value = true
            when (val result = assignRoundUseCase(roundId)) {
                is ResultWrapper.Success<*> -> {
                    eventSource.value = Consumable(Event.Assigned)
                }
                is ResultWrapper.Error -> {
                    val parsedError = errorParser.parse(result.error)
                    eventSource.value = Consumable(Event.ActionFailed(parsedError))
                }
                is ResultWrapper.Exception -> {
                    // Exceptions become a generic Error through the parser implementation's
                    // toGenericError extension instead of parse.
                    val parsedError = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    eventSource.value = Consumable(Event.ActionFailed(parsedError))
                }
            }
            loading.value = false
        }
    }

    // Rounds of the selected hub; empty unless the flow is in its normal state.
    private fun getRoundsForSelectedHub(
        screenState: RoundSelectionFlowViewModel.ScreenState,
        platform: Platform,
        theme: String
    ): List<RoundItem.RoundSummaryModel> =
        ((screenState as? RoundSelectionFlowViewModel.ScreenState.Normal)?.rounds ?: emptyList())
            .filter { round ->
                round.hub.id == hubId
            }
            .map { round ->
                RoundItem.RoundSummaryModel(
                    round,
                    primaryColor = theme,
                    date = round.startTime.format(
                        DateTimeFormatter.ofPattern(
                            if (DateFormat.is24HourFormat(dateFormatter.context)) "EEE, MMM d, HH:mm"
                            else "EEE, MMM d, hh:mm a"
                        ).withZone(ZoneId.systemDefault())
                    ),
                    totalDistance = stringProvider?.formatDistance(
                        distance = round.totalDistance,
                        unit = platform.measurementUnit.length
                    ) ?: "",
                    displayTotalTime = !platform.hideRoundTotalTime,
                    totalTime = round.totalTime.formatSecondsOfDay()
                )
            }

    /**
     * One-time outcomes of the assign action, delivered through events.
     */
    sealed class Event {
        object Assigned : Event()

        data class ActionFailed(
            val error: Error
        ) : Event()
    }
}
