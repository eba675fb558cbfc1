package com.fenratro.mobile.feature.choice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.api.models.Privilege
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.hasParcelArrivedPrivilege
import kotlinx.coroutines.launch

class ChoiceViewModel(
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    val logService: LogService,
    private val shouldUpdateAppUseCase: ShouldUpdateAppUseCase,
) : ViewModel() {
    /**
     * One LiveData feeds all three card states, so the user flow is collected once for the three
     * mappings.
     */
    private val userStateFlow = getCurrentUserFlowUseCase.invoke(refresh = false)
        .asLiveData()

    /**
     * Shows the collection point manager card.
     */
    val primaryUserState: LiveData<Boolean> = userStateFlow
        .map { it.role.privileges.contains(Privilege.COLLECTION_MINUS_POINT_PERIOD_LIST) }

    /**
     * Shows the dispatcher card.
     */
    val secondaryUserState: LiveData<Boolean> = userStateFlow
        .map { it.role.hasParcelArrivedPrivilege() }

    /**
     * Shows the driver card.
     */
    val tertiaryUserState: LiveData<Boolean> = userStateFlow
        .map { it.role.privileges.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED) }


    /**
     * Each event is wrapped in Consumable so observers act on it only once. The cards' clicks set
     * it from the binding.
     */
    val event = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = event

    fun checkIfAppUpdateIsRequired() {
        viewModelScope.launch {
            val updateResult = shouldUpdateAppUseCase.shouldUpdate()
            // Any other result opens the update screen and carries that result as its starting
            // state.
            if (updateResult != ShouldUpdateResult.NoUpdateRequired) {
                // If several values are posted before the main thread dispatches them, observers
                // receive only the last one.
                event.postValue(Consumable(Event.OpenUpdateAppScreen(updateResult)))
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
