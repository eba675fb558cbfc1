/*
 * Outcome of a generation request: the accepted per-sender documents, or a failure reason.
 */
package com.fenratro.feature.transportdocument.domain.model

sealed interface GenerationRequestResult {
    data class Succeeded(val senders: List<AcceptedTransportDocument>) : GenerationRequestResult
    data class Failed(val reason: TransportDocumentsFailureReason) : GenerationRequestResult
}
