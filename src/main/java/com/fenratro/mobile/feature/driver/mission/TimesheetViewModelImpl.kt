/*
 * Holds the driver's timesheet state and the button flags derived from it. Every flag follows
 * either loading or state, and state follows the current user's timesheet, so a new timesheet from
 * the network updates all state-based flags at once. Button clicks go through performAction, which
 * launches execute in the scope given to bindScope; before bindScope is called no action runs.
 * setLoading marks location as asked and, when passed true, runs the action parked in
 * pendingLocationRetry.
 */
package com.fenratro.mobile.feature.driver.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.core.model.Timesheet
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.core.usecase.user.timesheet.PerformTimesheetActionUseCase
import com.fenratro.core.usecase.user.timesheet.TimesheetAction
import com.fenratro.mobile.feature.driver.mission.TimesheetViewModel.TimesheetEvent
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The driver's timesheet: its state is derived from the current user's timesheet, and actions are
 * sent through execute in the scope the owner binds.
 */
class TimesheetViewModelImpl(
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    internal val performTimesheetActionUseCase: PerformTimesheetActionUseCase,
    platformThemeManager: PlatformThemeManager,
    internal val errorParser: ErrorParser,
    internal val getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase,
    private val logService: LogService
) : TimesheetViewModel {

    /**
     * Phases of the driver's day that drive which buttons are shown.
     */
    enum class State { CREATED, IN_PROGRESS, PAUSED, FINISHED }

    /**
     * Null until bindScope; performAction does nothing while it is null.
     */
    private var scope: CoroutineScope? = null

    /**
     * Set to true by setLoading and never reset here.
     */
    internal var hasAskedForLocation = false

    /**
     * The action parked while location access is asked for.
     */
    internal var pendingLocationRetry: TimesheetActionHandler? = null

    // A user without a timesheet counts as one with no days and no breaks.
    private val timesheet: LiveData<Timesheet> = getCurrentUserFlowUseCase.invokeFromNetworkStatus()
        .asLiveData()
        .map { TimesheetStateMapper(12).invoke(it) as Timesheet }

    /**
     * Derived from the mapped timesheet, so each timesheet update re-derives every state-based
     * flag below.
     */
    val state: LiveData<State> = timesheet.map { TimesheetStateMapper(2).invoke(it) as State }

    /**
     * Written here, exposed read-only through timesheetEvents.
     */
    internal val events = MutableLiveData<Consumable<TimesheetEvent>>()
    override val timesheetEvents: LiveData<Consumable<TimesheetEvent>> = events

    override val loading = MutableLiveData(false)

    override val timesheetTenantPrimaryColor: LiveData<String> = platformThemeManager.primaryColor.asLiveData()
    override val progressBarLoading: LiveData<Boolean> = loading
    /**
     * Inverse of loading; the play button, tonnage and break round are enabled only while no
     * action runs.
     */
    private val notLoading: LiveData<Boolean> = loading.map { !it }
    override val secondaryPlayButton: LiveData<Boolean> = notLoading
    override val tonnageEnabled: LiveData<Boolean> = notLoading

    /** Start or continue shows before the day started and during a break. */
    override val endShiftButton: LiveData<Boolean> = state.map { it == State.CREATED || it == State.PAUSED }
    override val currentRound: LiveData<Int> = state.map { TimesheetStateMapper(4).invoke(it) as Int }
    /**
     * True only while the day is in progress; getIsSendAvailable returns this same LiveData.
     */
    override val sendButtonLoader: LiveData<Boolean> = state.map { it == State.IN_PROGRESS }
    override val roundItems: LiveData<Boolean> = state.map { it == State.FINISHED }
    /**
     * A fixed resource; nothing in this class changes it.
     */
    override val timesheetDynamicText: LiveData<Int> = MutableLiveData(R.string.timesheet_info_work_day_over)

    override fun getIsSendAvailable(): LiveData<Boolean> = sendButtonLoader
    override fun getIsBreakRoundAvailable(): LiveData<Boolean> = notLoading

    override fun bindScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * Example: with an action parked, setLoading(true) clears it and runs it with true;
     * setLoading(false) only marks location as asked and keeps the action parked.
     */
    override fun setLoading(loading: Boolean) {
        hasAskedForLocation = true
        if (loading) {
            // The field is cleared before the handler runs, so a handler that parks itself again
            // stays parked.
            pendingLocationRetry?.also { pendingLocationRetry = null }?.invoke(true)
        }
    }

    /**
     * True in every state except IN_PROGRESS; false while state has no value yet, since null
     * matches none of the three.
     */
    override fun isTimesheetConfirmationRequired(): Boolean =
        state.value.let { it == State.CREATED || it == State.PAUSED || it == State.FINISHED }

    override fun onFinishClicked() {
        logService.logUserAction("TimesheetViewModel", "onFinishClicked")
        // Location is requested for this action, as for every button here.
        performAction(TimesheetAction.END_DAY, false)
    }

    /**
     * Sending ends the day and is logged as onFinishClicked.
     */
    override fun onSendButtonClick() = onFinishClicked()

    /** Continues the day after a break, else starts it. */
    override fun onSecondaryButtonClick() {
        logService.logUserAction("TimesheetViewModel", "onStartClicked")
        // The state at click time decides; with no state yet the day is started.
        performAction(if (state.value == State.PAUSED) TimesheetAction.END_BREAK else TimesheetAction.START_DAY, false)
    }

    override fun onTertiaryButtonClick() {
        logService.logUserAction("TimesheetViewModel", "onBreakClicked")
        performAction(TimesheetAction.START_BREAK, false)
    }

    /**
     * skipRequestLocation is passed on to execute unchanged.
     */
    fun performAction(action: TimesheetAction, skipRequestLocation: Boolean) {
        scope?.launch { execute(action, skipRequestLocation) }
    }
}
