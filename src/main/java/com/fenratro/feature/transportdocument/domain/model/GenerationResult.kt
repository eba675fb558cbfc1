/*
 * Success carries no data, while failure carries a TransportDocumentGenerationFailure rather than
 * a list-failure reason.
 */
package com.fenratro.feature.transportdocument.domain.model

/** Outcome of a transport-document generation. */
sealed interface GenerationResult {
    data object Succeeded : GenerationResult
    data class Failed(val reason: TransportDocumentGenerationFailure) : GenerationResult
}
