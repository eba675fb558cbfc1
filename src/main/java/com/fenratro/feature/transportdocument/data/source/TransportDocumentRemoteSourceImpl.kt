/*
 * Turns the backend's transport-document responses into domain models, passing each status string
 * through the mapper and copying the other fields unchanged. Each call is a single suspend request
 * with no caching or retry, so an exception from the API reaches the caller as is.
 */
package com.fenratro.feature.transportdocument.data.source

import com.fenratro.api.apis.TransportDocumentApi
import com.fenratro.api.models.GenerateTransportDocumentsRequestDto
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentMapper
import com.fenratro.feature.transportdocument.domain.model.AcceptedTransportDocument
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentStream
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentVersion

internal class TransportDocumentRemoteSourceImpl(
    private val api: TransportDocumentApi,
    private val mapper: TransportDocumentMapper,
) : TransportDocumentRemoteSource {

    override suspend fun generateTransportDocuments(
        roundId: String,
        connectionExternalId: String,
    ): List<AcceptedTransportDocument> {
        // Only the connection's external id goes into the request body, as its request id; the
        // round travels as a separate argument.
        val response = api.generateTransportDocuments(
            roundId = roundId,
            request = GenerateTransportDocumentsRequestDto(requestId = connectionExternalId),
        )
        // Produces one accepted document per sender entry, in response order; an empty senders
        // list yields an empty result.
        return response.senders.map { dto ->
            AcceptedTransportDocument(
                senderId = dto.senderId,
                reference = dto.reference,
                status = mapper.mapStatus(dto.status),
                reasonCode = dto.reasonCode,
            )
        }
    }

    /**
     * Streams and their versions keep the order the API returned them in, with versions collected
     * into an ArrayList; the DTO's qrUrl becomes the version's url.
     */
    override suspend fun getTransportDocuments(roundId: String): List<TransportDocumentStream> =
        api.getTransportDocuments(roundId).map { dto ->
            TransportDocumentStream(
                senderId = dto.senderId,
                reference = dto.reference,
                versions = dto.versions.map { v ->
                    TransportDocumentVersion(
                        version = v.version,
                        status = mapper.mapStatus(v.status),
                        displayName = v.displayName,
                        generatedAt = v.generatedAt,
                        reasonCode = v.reasonCode,
                        sizeBytes = v.sizeBytes,
                        url = v.qrUrl,
                    )
                }.toCollection(ArrayList()),
            )
        }
}
