package com.fenratro.mobile.feature.choice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.launch

class ChoiceViewModel(
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val logService: LogService,
    private val shouldUpdateAppUseCase: ShouldUpdateAppUseCase,
) : ViewModel() {
    /**
     * One LiveData feeds all three button states, so the user flow is collected once for the three
     * mappings.
     */
    private val userStateFlow = getCurrentUserFlowUseCase.invoke()
        .asLiveData()

    /**
     * Enabled for DEFAULT, DRIVER and CPM_DRIVER. Any result other than Success leaves every
     * button enabled and white rather than disabled.
     */
    val primaryUserState: LiveData<UserButtonState> = userStateFlow
        .map {
            when (it) {
                is Result.Success -> when (it.data.role) {
                    UserRole.DEFAULT, UserRole.DRIVER, UserRole.CPM_DRIVER -> UserButtonState(
                        enabled = true,
                        colorRes = R.color.white
                    )
                    else -> UserButtonState(enabled = false, colorRes = R.color.greyVariant2)
                }
                else -> UserButtonState(enabled = true, colorRes = R.color.white)
            }
        }

    val secondaryUserState = userStateFlow
        .map {
            when (it) {
                is Result.Success -> when (it.data.role) {
                    UserRole.DISPATCHER_DRIVER, UserRole.DISPATCHER -> UserButtonState(
                        enabled = true,
                        colorRes = R.color.white
                    )
                    else -> UserButtonState(enabled = false, colorRes = R.color.greyVariant2)
                }
                else -> UserButtonState(enabled = true, colorRes = R.color.white)
            }
        }

    val tertiaryUserState = userStateFlow
        .map {
            when (it) {
                is Result.Success -> when (it.data.role) {
                    // CPM_DRIVER is also enabled in the primary state, so that role gets two
                    // active buttons.
                    UserRole.CPMANAGER_DRIVER, UserRole.CPM, UserRole.CPM_DRIVER -> UserButtonState(
                        enabled = true,
                        colorRes = R.color.white
                    )
                    else -> UserButtonState(enabled = false, colorRes = R.color.greyVariant2)
                }
                else -> UserButtonState(enabled = true, colorRes = R.color.white)
            }
        }


    /**
     * Each event is wrapped in Consumable so observers act on it only once.
     */
    private val eventSource = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = eventSource

    fun checkIfAppUpdateIsRequired() {
        viewModelScope.launch {
            val updateResult = shouldUpdateAppUseCase.shouldUpdate()
            // Any other result opens the update screen and carries that result as its starting
            // state.
            if (updateResult != ShouldUpdateResult.NoUpdateRequired) {
                // If several values are posted before the main thread dispatches them, observers
                // receive only the last one.
                eventSource.postValue(Consumable(Event.OpenUpdateAppScreen(updateResult)))
            }
        }
    }

    sealed class Event {
        object GoToDriverHome : Event()
        object GoToDispatcherHome : Event()
        object GoToCollectionPointManagerHome : Event()
        data class OpenUpdateAppScreen(val initState: ShouldUpdateResult) : Event()
    }
}
