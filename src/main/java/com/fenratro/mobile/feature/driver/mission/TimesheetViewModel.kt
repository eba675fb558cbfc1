package com.fenratro.mobile.feature.driver.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.fenratro.core.model.Round
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error

interface TimesheetViewModel {

    /**
     * One-shot screen events, delivered through `events` wrapped in a Consumable.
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
    val roundItems: LiveData<List<RoundItem.RoundUiModel>>
    val events: LiveData<Consumable<TimesheetEvent>>
    val loading: LiveData<Boolean>
    val errorMessage: LiveData<String?>
    val distance: LiveData<String>
    val hubName: LiveData<String>
    val selectedRound: LiveData<Round?>
    val title: LiveData<String>
    val statusMessage: LiveData<String?>
    val progress: LiveData<Int>
    val roundSteps: LiveData<List<String>?>
    val buttonLabel: LiveData<String?>
    /**
     * A plain value rather than LiveData, so it gives the current state only and cannot be
     * observed.
     */
    val isRoundActive: Boolean

    fun attachScope(scope: CloseableCoroutineScope)
    fun setLoading(loading: Boolean)

    // Callbacks
    fun onRefresh()
    fun onScanClicked()
    fun onFinishClicked()
    fun onStartClicked()
    fun onBackPressed()
}
