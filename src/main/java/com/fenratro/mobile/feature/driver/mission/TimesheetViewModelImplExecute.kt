/*
 * Runs a timesheet action with the driver's position when available, toggling loading around it
 * and reporting any failure as a ShowError event. If location is disabled and has not been asked
 * for, it parks the action in pendingLocationRetry, emits RequestLocationAccess and returns.
 */
package com.fenratro.mobile.feature.driver.mission

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.user.timesheet.TimesheetAction
import com.fenratro.mobile.feature.driver.mission.TimesheetViewModel.TimesheetEvent
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl

internal suspend fun TimesheetViewModelImpl.execute(action: TimesheetAction, skipRequestLocation: Boolean) {
    loading.value = true
    when (val selectedUserPosition = getCurrentUserLocationUseCase.getCurrentUserPosition()) {
        GetCurrentUserLocationUseCase.UserPosition.Disabled -> {
            if (!skipRequestLocation && !hasAskedForLocation) {
                // Loading is cleared here as well because this path returns before the end.
                pendingLocationRetry = TimesheetActionHandler(this@execute, action)
                loading.value = false
                events.value = Consumable(TimesheetEvent.RequestLocationAccess)
                return
            } else {
                // With skipRequestLocation set or after asking once, the action is sent with no
                // coordinates.
                null
            }
        }
        is GetCurrentUserLocationUseCase.UserPosition.Position -> selectedUserPosition.position
    }.let { position ->
        performTimesheetActionUseCase(action, position?.let { it.latitude to it.longitude })
    }.let {
        // Success yields no error; an Error is parsed with a retry that calls performAction with
        // the same arguments.
        when (it) {
            is ResultWrapper.Success<*> -> null
            is ResultWrapper.Error -> errorParser.parse(
                it.error,
                { performAction(action, skipRequestLocation) }
            )
            is ResultWrapper.Exception -> with(errorParser as ErrorParserImpl) { it.exception.toGenericError() }
        }
    }?.also {
        events.value = Consumable(TimesheetEvent.ShowError(it))
    }
    loading.value = false
}
