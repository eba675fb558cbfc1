package com.fenratro.feature.transportdocument.data.source

import java.time.OffsetDateTime

/**
 * Storage-shaped view of a transport-document version: the stream's natural key plus the version's denormalized
 * fields.
 */
internal data class TransportDocumentVersionRecord(
    val roundId: String,
    val senderId: String,
    val reference: String,
    val version: Int,
    val status: String,
    val displayName: String?,
    val generatedAt: OffsetDateTime,
    val reasonCode: String?,
    val sizeBytes: Long?,
    val url: String?,
)
