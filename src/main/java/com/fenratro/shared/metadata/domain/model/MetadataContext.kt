package com.fenratro.shared.metadata.domain.model

/**
 * The subject together with its metadata JSON text.
 */
data class MetadataContext(
    val subject: MetadataSubject.Task,
    val json: String,
)
