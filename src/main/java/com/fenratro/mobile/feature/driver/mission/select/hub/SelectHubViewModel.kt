/*
 * Turns the shared round-selection model into what a hub-selection screen binds to: title,
 * visibility flags, placeholders, hub list and texts about the chosen date. Screen state from
 * screenStateLiveData drives the title, the loading, content and error flags, the error
 * placeholder and the hubs, while the date flows screenStateFlow and filteredPlatformFlow drive
 * flowState and the date texts. Date checks compare against today, captured once at construction.
 * User actions go out as a date-selection event or by re-setting the stored date.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.DynamicPlaceholderItem
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.map

class SelectHubViewModel(
  val roundSelectionFlowViewModel: RoundSelectionFlowViewModel,
  formatter: DateFormatter,
  val logService: LogService
) :
  ViewModel() {
  /*
  =============================================================================
      Events
  =============================================================================
  */

  sealed class Event {
    object SelectDate : Event()
  }

  /**
   * State of the date selection: no date picked yet, today picked, or another day picked.
   */
  enum class SelectDateFlowState {
    COMPLETE_SWIP_TO_SELECT,
    COMPLETE_SELECTED_TODAY,
    COMPLETE
  }

  /*
  =============================================================================
      Screen Models
  =============================================================================
  */
  val roundsLiveData = roundSelectionFlowViewModel.themeLiveData
  val titleLiveData = roundSelectionFlowViewModel.screenStateLiveData.map {
    when (it) {
      is RoundSelectionFlowViewModel.ScreenState.Error,
      RoundSelectionFlowViewModel.ScreenState.Loading -> R.string.no_rounds_placeholder_title
      is RoundSelectionFlowViewModel.ScreenState.Normal,
      RoundSelectionFlowViewModel.ScreenState.Empty -> R.string.select_hub_button_title
    }
  }
  /**
   * Captured once, so a screen left open past midnight keeps comparing against the earlier day.
   */
  val today: OffsetDateTime = OffsetDateTime.now()
  val flowState = roundSelectionFlowViewModel.screenStateFlow.asLiveData().map {
    when {
      it == null -> SelectDateFlowState.COMPLETE_SWIP_TO_SELECT
      // toDays truncates toward zero, so a gap under 24 hours either way counts as today: 23 hours
      // ahead gives 0 and COMPLETE_SELECTED_TODAY, while 25 hours gives 1 and COMPLETE.
      Duration.between(
        today,
        it
      ).toDays() == 0L -> SelectDateFlowState.COMPLETE_SELECTED_TODAY
      else -> SelectDateFlowState.COMPLETE
    }
  }.map { it != SelectDateFlowState.COMPLETE_SWIP_TO_SELECT } // the layout shows the content group once a day is set

  val selectedDateText = roundSelectionFlowViewModel.filteredPlatformFlow.map {
    formatter.formatDate(it)
  }.asLiveData()

  val isDifferentDay = roundSelectionFlowViewModel.filteredPlatformFlow.map {
    // Unlike flowState, this compares calendar dates in the device zone, so 23:00 today against
    // 01:00 tomorrow is a different day despite the gap being under 24 hours.
    val todayDate = today.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    val selectedDate = it.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    !todayDate.isEqual(selectedDate)
  }.asLiveData()

  val isWithinWeek = roundSelectionFlowViewModel.filteredPlatformFlow.map {
    // A past date gives a negative day count and passes too; 6 days 23 hours truncates to 6 and
    // passes, while exactly 7 days fails.
    Duration.between(today, it).toDays() < 7L
  }.asLiveData()

  val isLoadingVisible = roundSelectionFlowViewModel.screenStateLiveData.map {
    it == RoundSelectionFlowViewModel.ScreenState.Loading
  }

  val isContentVisible = roundSelectionFlowViewModel.screenStateLiveData.map {
    it == RoundSelectionFlowViewModel.ScreenState.Empty // the layout binds the no-rounds placeholder to it
  }

  val isErrorVisible = roundSelectionFlowViewModel.screenStateLiveData.map {
    it is RoundSelectionFlowViewModel.ScreenState.Error
  }

  val errorPlaceholder = roundSelectionFlowViewModel.screenStateLiveData.combineTwoLiveData(
    roundSelectionFlowViewModel.themeLiveData
  ) { screenState, theme ->
    // Nothing is shown until both the state and the theme are known.
    if (screenState != null && theme != null) extractErrorInfoFromScreenState(screenState, theme) else null
  }

  val noRoundsPlaceholder = NoActionPlaceholderItem(
    iconRes = R.drawable.img_no_rounds,
    titleRes = R.string.no_rounds_placeholder_title,
    descriptionRes = R.string.no_rounds_no_action_description
  )

  private fun extractErrorInfoFromScreenState(
    screenState: RoundSelectionFlowViewModel.ScreenState,
    theme: String
  ): DynamicPlaceholderItem? {
    // The safe cast makes every non-error state null, so Loading, Empty and Normal fall to the
    // else branch and get no placeholder.
    return when (screenState as? RoundSelectionFlowViewModel.ScreenState.Error) {
      is RoundSelectionFlowViewModel.ScreenState.Error.Failure -> {
        // Failure is the only case with a retry action, bound to onTryAgainClicked.
        DynamicPlaceholderItem(
          illustrationRes = R.drawable.img_generic_error,
          subtitleRes = R.string.error_something_went_wrong,
          descriptionRes = R.string.error_something_went_wrong_desc,
          primaryColor = theme,
          action = DynamicPlaceholderItem.Action(action = ::onTryAgainClicked)
        )
      }
      is RoundSelectionFlowViewModel.ScreenState.Error.NotAllowedToAssignMoreForDay -> {
        // Text only: no illustration and no action button.
        DynamicPlaceholderItem(
          illustrationRes = null,
          subtitleRes = R.string.select_round_already_have_round_for_day,
          descriptionRes = R.string.select_round_already_have_round_for_day_description,
          primaryColor = theme,
          action = null
        )
      }
      else -> {
        null
      }
    }
  }

  private fun onTryAgainClicked() {
    logService.logUserAction(
      this::class.java.simpleName,
      "onTryAgainClicked"
    )
    // Clear and re-emit the same date so observers reload it
    roundSelectionFlowViewModel.screenStateFlow.apply {
      // Keeping the old date in last lets the flow pass through null, which flowState maps to
      // COMPLETE_SWIP_TO_SELECT, and then return to it.
      val last = value
      value = null
      value = last
    }
  }

  val mutableDate = MutableLiveData<Consumable<Event>>()
  /**
   * Read-only view for observers; only onSelectDateClicked writes to mutableDate.
   */
  val dateLiveData: LiveData<Consumable<Event>> = mutableDate

  /**
   * Hubs of the selectable rounds, each once, in the order of their first round.
   */
  val hubsLiveData = roundSelectionFlowViewModel.screenStateLiveData.map { state ->
    (state as? RoundSelectionFlowViewModel.ScreenState.Normal)?.rounds.orEmpty().map { it.hub }.distinctBy { it.id }
  }

  fun onSelectDateClicked() {
    logService.logUserAction("SelectHubViewModel", "onSelectDateClicked")
    // Assigning value directly must happen on the main thread, as LiveData requires for setValue.
    mutableDate.value = Consumable(Event.SelectDate)
  }

  init {
    // Runs after every property initializer above; this time is a moment after today, so the gap
    // is under a day and the first date counts as today.
    roundSelectionFlowViewModel.screenStateFlow.value = OffsetDateTime.now()
  }
}
