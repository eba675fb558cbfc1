package com.fenratro.feature.transportdocument.data.mapper

import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentStream
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentsFailureReason
import org.mobilenativefoundation.store.store5.StoreReadResponse

class TransportDocumentListResultMapper {

    /**
     * Folds one Store response into the shown result. Data replaces the list and clears any
     * refresh failure; a failure keeps a loaded list and only records its reason, otherwise it
     * fails the result. Loading shows only while nothing is loaded, and other responses keep the
     * current result.
     */
    fun nextResultFrom(
        current: TransportDocumentListResult?,
        response: StoreReadResponse<List<TransportDocumentStream>>,
    ): TransportDocumentListResult? = when (response) {
        is StoreReadResponse.Data -> TransportDocumentListResult.Loaded(response.value, null)
        is StoreReadResponse.Error -> {
            val reason = if (response is StoreReadResponse.Error.Exception) {
                TransportDocumentsFailureReasonMapper.mapFailureReason(response.error)
            } else {
                TransportDocumentsFailureReason.ERROR
            }
            if (current is TransportDocumentListResult.Loaded) {
                current.copy(refreshFailure = reason)
            } else {
                TransportDocumentListResult.Failed(reason)
            }
        }
        is StoreReadResponse.Loading ->
            if (current is TransportDocumentListResult.Loaded) current else TransportDocumentListResult.Loading
        else -> current
    }
}
