/*
 * Turns the round's shared step list into dialog rows and holds the dialog's navigation events.
 * The two map steps run again on each change to the shared steps, but only while the result has an
 * active observer.
 */
package com.fenratro.mobile.feature.rounds.close.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenratro.mobile.feature.rounds.map.isCompletedOrReadyToCollect
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import androidx.lifecycle.map
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable

class CloseRoundConfirmationViewModel(
    roundSharedViewModel: RoundSharedViewModel,
    val logService: LogService
) : ViewModel() {
    val sharedState = roundSharedViewModel.themeLiveData
    /**
     * For example, parcel steps with sequences 1, 2 and 3, where 2 is completed, give rows for 1
     * and 3 only. Steps without a parcel give no row.
     */
    val incompleteParcels = roundSharedViewModel.stepsLiveData
        .map { steps -> steps.orEmpty().filterNot { step -> step.parcel == null || step.isCompletedOrReadyToCollect() } }
        .map { steps -> steps.map { step -> IncompleteParcelItemUiModel(step.sequence, step.parcel!!.deliveryStatus.getStatusStringRes()) } }
    /**
     * Each event is wrapped in Consumable so that an observer can mark it as handled.
     */
    val events = MutableLiveData<Consumable<Event>>()

    /**
     * The cases are sealed, so the dialog's when can match each of them by identity.
     */
    sealed class Event {
        object NavigateBack : Event()
        object NavigateToFailureReason : Event()
    }
}
