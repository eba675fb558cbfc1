package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.model.Round
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Handles store read response for round flow and emits a shared error if needed.
 */
internal class RoundFlowErrorHandler(private val viewModel: RoundPreparationSharedViewModel) {

    fun handle(response: StoreReadResponse<Round>) {
        if (response is StoreReadResponse.Error) {
            // Error responses that are not exceptions give no app error and emit nothing.
            val error = with(viewModel.errorParser as ErrorParserImpl) {
                response.fromStoreError { viewModel.refreshData() }
            } ?: return
            // Uses postValue, so this may be called off the main thread. The retry refreshes the
            // round data.
            viewModel.sharedEvents.postValue(Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(error)))
        }
    }
}
