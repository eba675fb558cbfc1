/*
 * Possible outcomes of starting a round: ready, skippable (with missing fields and whether a
 * document can still be generated), blocked (with a code), or not applicable.
 */
package com.fenratro.shared.transportdocument.model

sealed interface RoundStartReadiness {
    object Ready : RoundStartReadiness
    data class Skippable(val missingFields: List<TransportDocumentField>, val partial: Boolean) : RoundStartReadiness
    data class Blocked(val missingFields: List<TransportDocumentField>, val code: TransportDocumentReadinessCode) : RoundStartReadiness
    object NotApplicable : RoundStartReadiness
}
