/*
 * Holds one numbered version of a transport document, and @JvmField exposes each property to Java
 * as a field without getters.
 */
package com.fenratro.storage.entities

import java.time.OffsetDateTime

data class TransportDocumentVersionEntity(
    @JvmField val roundId: String,
    @JvmField val senderId: String,
    @JvmField val reference: String,
    @JvmField val version: Int,
    @JvmField val status: String,
    @JvmField val displayName: String?,
    @JvmField val generatedAt: OffsetDateTime,
    @JvmField val reasonCode: String?,
    @JvmField val sizeBytes: Long?,
    @JvmField val url: String?
)
