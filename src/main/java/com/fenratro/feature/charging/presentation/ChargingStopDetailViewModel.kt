/*
 * Backs the detail screen for one task in one round. It combines the observed stop with a dialog
 * held here into a screen state, which stays hot for the view model's lifetime. State changes are
 * written back through the round repository, stamped with the current time.
 */
package com.fenratro.feature.charging.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.feature.charging.data.repository.ChargingRepositoryImpl
import com.fenratro.feature.charging.domain.model.ChargingState
import com.fenratro.feature.charging.domain.usecase.ObserveChargingStopUseCase
import com.fenratro.feature.charging.domain.usecase.UpdateChargingStopUseCase
import java.time.OffsetDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChargingStopDetailViewModel(
    private val roundId: String,
    private val taskId: String,
    observeUseCase: ObserveChargingStopUseCase,
    private val updateUseCase: UpdateChargingStopUseCase,
    producer: ChargingStopDetailScreenStateProducer,
) : ViewModel() {

    /**
     * Setting or clearing a dialog here rebuilds screenState even when the stop is unchanged.
     */
    val dialogState = MutableStateFlow<UiChargingStopDialog?>(null)

    /**
     * Collection starts at construction because of Eagerly. Collectors see the (null, null) state
     * until the stop flow first emits.
     */
    val screenState: StateFlow<ChargingStopDetailScreenState> = combine(
        (observeUseCase.repository as ChargingRepositoryImpl).observeChargingStop(roundId, taskId),
        dialogState,
    ) { chargingStop, dialog ->
        producer.produce(chargingStop, dialog)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ChargingStopDetailScreenState(null, null))
    /**
     * Sends don't suspend until the buffer fills. Each event reaches only one collector.
     */
    val eventChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Updates the [ChargingState] of the task through the round it is in.
     */
    fun updateChargingState(
        state: ChargingState,
        batteryLevel: Int?
    ) {
        // Runs in viewModelScope, so the write is cancelled if the view model is cleared. The
        // caller is not told when it finishes.
        viewModelScope.launch {
            val roundRepository = (updateUseCase.repository as ChargingRepositoryImpl).roundRepository
            roundRepository.updateChargingStop(
                roundId = roundId,
                stepId = taskId,
                state = when (state) {
                    // Maps each feature state to the core model state of the same name. The time
                    // is read when the coroutine runs.
                    ChargingState.PENDING -> com.fenratro.core.model.ChargingState.PENDING
                    ChargingState.IN_PROGRESS -> com.fenratro.core.model.ChargingState.IN_PROGRESS
                    ChargingState.CHARGED -> com.fenratro.core.model.ChargingState.CHARGED
                    ChargingState.NOT_CHARGED -> com.fenratro.core.model.ChargingState.NOT_CHARGED
                },
                time = OffsetDateTime.now(),
            )
        }
    }

}
