package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.model.Round
import com.fenratro.mobile.shared.Consumable
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Handles store read response for round flow and emits a shared error if needed.
 */
internal class RoundFlowErrorHandler(private val viewModel: RoundPreparationSharedViewModel) {

    fun handle(response: StoreReadResponse<Round>) {
        if (response is StoreReadResponse.Error) {
            val error = viewModel.errorParser.fromStoreError(response) { viewModel.refreshData() }
            // Uses postValue, so this may be called off the main thread. The retry refreshes the
            // round data.
            viewModel.sharedEvents.postValue(Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(error)))
        }
    }
}
