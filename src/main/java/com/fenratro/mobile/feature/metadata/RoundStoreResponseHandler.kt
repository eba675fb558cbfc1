/*
 * Turns a failed store read of a Round into an error event on the view model; all other responses
 * are ignored.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.core.model.Round
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParserImpl
import org.mobilenativefoundation.store.store5.StoreReadResponse

internal class RoundStoreResponseHandler(
    private val viewModel: MetadataViewModelImpl,
) {

    fun handle(storeResponse: StoreReadResponse<out Round>) {
        if (storeResponse is StoreReadResponse.Error) {
            // Sets value directly, not through postValue, so this must run on the main thread. The
            // retry callback creates a RefreshRoundOnRetry for the view model.
            viewModel._events.value = Consumable(
                MetadataViewModel.MetadataEvent.ShowError(
                    (viewModel.errorParser as ErrorParserImpl).fromStoreError(
                        storeResponse,
                        onRetry = { RefreshRoundOnRetry(viewModel) },
                    )
                )
            )
        }
    }
}
