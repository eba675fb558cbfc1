package com.fenratro.mobile.feature.rounds.close.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable

class CloseRoundConfirmationViewModel(
    roundSharedViewModel: RoundSharedViewModel,
    private val logService: LogService
) : ViewModel() {
    val sharedState = roundSharedViewModel.themeLiveData
    /**
     * For example, steps with sequences 1, 2 and 3, where 2 is completed, give rows for 1 and 3
     * only.
     */
    val incompleteParcels = roundSharedViewModel.stepsLiveData
        .map { steps -> steps.filterNot { step -> step.isCompleted } }
        .map { steps -> steps.map { step -> IncompleteParcelItemUiModel(step.sequence, step.statusRes) } }
    val events = MutableLiveData<Consumable<Event>>()

    sealed class Event {
        object NavigateBack : Event()
        object NavigateToFailureReason : Event()
    }
}
