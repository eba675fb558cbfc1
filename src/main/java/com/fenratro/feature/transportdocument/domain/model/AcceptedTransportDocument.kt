package com.fenratro.feature.transportdocument.domain.model

/**
 * One sender's outcome from a transport-document generation request.
 */
data class AcceptedTransportDocument(
    val senderId: String,
    val reference: String,
    val status: TransportDocumentVersionStatus,
    val reasonCode: String?,
)
