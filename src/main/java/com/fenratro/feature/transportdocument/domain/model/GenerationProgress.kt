package com.fenratro.feature.transportdocument.domain.model

/**
 * Progress of a transport-document generation.
 */
sealed interface GenerationProgress {
    /** Pending local changes are being synced before generating. */
    data object SyncingPendingChanges : GenerationProgress

    /** The generation request is in progress. */
    data object Generating : GenerationProgress

    /** Final state carrying the generation's [result]. */
    data class Finished(val result: GenerationResult) : GenerationProgress
}
