/*
 * Loads the rounds available for a chosen day and publishes the outcome as ScreenState LiveData.
 * Setting screenStateFlow to a date starts the work. The init pipeline pairs the latest non-null
 * date with the latest non-null platform and calls loadDataForDay for each pair. That call posts
 * Loading, then one of Normal, Empty, NotAllowedToAssignMoreForDay or Failure. Platform and
 * primary-color LiveData are exposed alongside for the view.
 */
package com.fenratro.mobile.feature.driver.mission.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Platform
import com.fenratro.core.model.RoundSummary
import com.fenratro.core.usecase.platform.GetPlatformUseCase
import com.fenratro.core.usecase.round.GetRoundSelectionContentUseCase
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RoundSelectionFlowViewModel(
    getPlatformUseCase: GetPlatformUseCase,
    private val roundSelectionContentUseCase: GetRoundSelectionContentUseCase,
    private val errorParser: ErrorParser,
    platformThemeManager: PlatformThemeManager
) : ViewModel() {

    val platformLiveData = getPlatformUseCase.platformRepository.getLatest().asLiveData()
    val themeLiveData = platformThemeManager.primaryColor.asLiveData()

    private val screenStateMutableLiveData = MutableLiveData<ScreenState>()

    val screenStateLiveData: LiveData<ScreenState> = screenStateMutableLiveData

    /**
     * This is null until a date is set, so nothing loads before then; setting a date equal to the
     * current one emits nothing, since StateFlow skips equal values.
     */
    val screenStateFlow = MutableStateFlow<OffsetDateTime?>(null)
    val filteredPlatformFlow = screenStateFlow.filterNotNull()

    init {
        // combine waits until both flows have a non-null value, then reruns on a change to either,
        // so a platform update reloads the current date; onEach runs loads one after another, and
        // launchIn ties the pipeline to viewModelScope.
        screenStateFlow.filterNotNull()
            .combine(getPlatformUseCase.platformRepository.getLatest().filterNotNull()) { time, platform ->
                time to platform
            }
            .onEach { (time, platform) ->
                loadDataForDay(time, platform)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun loadDataForDay(inventoryDate: OffsetDateTime, platform: Platform) {
        // postValue hands values to the main thread; if Loading has not been delivered before the
        // final state is posted, observers may see only the final state.
        screenStateMutableLiveData.postValue(ScreenState.Loading)
        // The second argument is the negation of the platform feature flag:
        // driverCanSelectMultipleRoundsInSameDay true passes false.
        roundSelectionContentUseCase(
            inventoryDate,
            !platform.features.driverCanSelectMultipleRoundsInSameDay
        ).let {
            val screenState = when (it) {
                is ResultWrapper.Success<GetRoundSelectionContentUseCase.RoundSelectionContent> -> {
                    // Emptiness is checked first, so an empty list gives Empty even when
                    // canAssignRound is false.
                    if (it.value.availableRounds.isEmpty()) {
                        ScreenState.Empty
                    } else if (!it.value.canAssignRound) {
                        ScreenState.Error.NotAllowedToAssignMoreForDay
                    } else {
                        ScreenState.Normal(it.value.availableRounds)
                    }
                }
                is ResultWrapper.Error -> ScreenState.Error.Failure(errorParser.parse(it.error))
                is ResultWrapper.Exception -> {
                    // This requires the injected errorParser to be an ErrorParserImpl, whose
                    // toGenericError extension turns the exception into an Error.
                    val error = with(errorParser as ErrorParserImpl) { it.exception.toGenericError() }
                    ScreenState.Error.Failure(error)
                }
            }
            screenStateMutableLiveData.postValue(screenState)
        }
    }

    sealed class ScreenState {
        object Loading : ScreenState()
        data class Normal(val rounds: List<RoundSummary>) : ScreenState()
        object Empty : ScreenState()
        sealed class Error : ScreenState() {
            object NotAllowedToAssignMoreForDay : Error()
            data class Failure(val e: com.fenratro.mobile.shared.error.Error) : Error()
        }
    }

}
