package com.fenratro.feature.transportdocument.domain.model

/**
 * One sender’s stream.
 */
data class TransportDocumentStream(
    val senderId: String,
    val reference: String,
    val versions: ArrayList<TransportDocumentVersion>,
)
