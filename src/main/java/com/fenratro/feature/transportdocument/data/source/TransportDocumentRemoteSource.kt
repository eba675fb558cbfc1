/*
 * Declares the two backend calls for a round: requesting generation of transport documents, and
 * fetching every sender's document stream with its versions.
 */
package com.fenratro.feature.transportdocument.data.source

import com.fenratro.feature.transportdocument.domain.model.AcceptedTransportDocument
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentStream

/**
 * The transport-document endpoints of the backend.
 */
internal interface TransportDocumentRemoteSource {
    suspend fun generateTransportDocuments(roundId: String, connectionExternalId: String): List<AcceptedTransportDocument>

    suspend fun getTransportDocuments(roundId: String): List<TransportDocumentStream>
}
