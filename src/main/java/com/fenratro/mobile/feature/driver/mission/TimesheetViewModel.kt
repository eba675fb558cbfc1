package com.fenratro.mobile.feature.driver.mission

import androidx.lifecycle.LiveData
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import kotlinx.coroutines.CoroutineScope

interface TimesheetViewModel {

    /**
     * One-shot screen events, delivered through `timesheetEvents` wrapped in a Consumable.
     */
    sealed class TimesheetEvent {
        data class ShowError(val error: Error) : TimesheetEvent()
        object RequestFinishConfirmation : TimesheetEvent()
        /**
         * Emitted by execute when location is disabled and access has not been asked for yet.
         */
        object RequestLocationAccess : TimesheetEvent()
    }

    // Output fields
    val timesheetEvents: LiveData<Consumable<TimesheetEvent>>
    val loading: LiveData<Boolean>

    /**
     * Gives the timesheet work the owner's scope, so it is cancelled with the owner.
     */
    fun bindScope(scope: CoroutineScope)

    /**
     * Called with true once location access is answered; a parked action then runs.
     */
    fun setLoading(loading: Boolean)

    /**
     * True while the driver's day is not in progress (created, paused or finished).
     */
    fun isTimesheetConfirmationRequired(): Boolean

    // The actions bar: finish (primary), start/continue (secondary), pause (tertiary)
    val timesheetTenantPrimaryColor: LiveData<String>
    val progressBarLoading: LiveData<Boolean>
    val secondaryPlayButton: LiveData<Boolean>
    val endShiftButton: LiveData<Boolean>
    val tonnageEnabled: LiveData<Boolean>
    val currentRound: LiveData<Int>
    val sendButtonLoader: LiveData<Boolean>
    val roundItems: LiveData<Boolean>
    val timesheetDynamicText: LiveData<Int>
    fun getIsSendAvailable(): LiveData<Boolean>
    fun getIsBreakRoundAvailable(): LiveData<Boolean>

    // Callbacks
    fun onFinishClicked()
    fun onSendButtonClick()
    fun onSecondaryButtonClick()
    fun onTertiaryButtonClick()
}
