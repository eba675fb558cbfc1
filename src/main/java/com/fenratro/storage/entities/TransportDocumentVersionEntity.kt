package com.fenratro.storage.entities

import java.time.OffsetDateTime

/**
 * Data-class equality covers every field, so versions differing only in url are unequal.
 */
data class TransportDocumentVersionEntity(
    val roundId: String,
    val senderId: String,
    val reference: String,
    val version: Int,
    val status: String,
    val displayName: String?,
    val generatedAt: OffsetDateTime,
    val reasonCode: String?,
    val sizeBytes: Long?,
    val url: String?
)
