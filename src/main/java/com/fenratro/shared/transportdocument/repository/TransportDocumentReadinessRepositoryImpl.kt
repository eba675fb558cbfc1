/*
 * Fetches one round's readiness from the API and converts it through the mapper. Nothing is caught
 * here, so failures from the API call reach the caller, which wraps them in a result.
 */
package com.fenratro.shared.transportdocument.repository

import com.fenratro.api.apis.TransportDocumentApi
import com.fenratro.shared.transportdocument.mapper.TransportDocumentReadinessMapper
import com.fenratro.shared.transportdocument.model.TransportDocumentReadiness

class TransportDocumentReadinessRepositoryImpl(
    private val api: TransportDocumentApi,
    private val mapper: TransportDocumentReadinessMapper,
) : TransportDocumentReadinessRepository {

    suspend fun getReadiness(roundId: String): TransportDocumentReadiness =
        mapper.map(api.getTransportDocumentReadiness(roundId))
}
