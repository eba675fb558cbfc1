/*
 * Holds one transport-document version: its number, status and generation time, plus an optional
 * name, reason code, size and link.
 */
package com.fenratro.feature.transportdocument.domain.model

import java.time.OffsetDateTime

data class TransportDocumentVersion(
    val version: Int,
    val status: TransportDocumentVersionStatus,
    /** Document display name. */
    val displayName: String?,
    val generatedAt: OffsetDateTime,
    val reasonCode: String?,
    val sizeBytes: Long?,
    val url: String?,
)
