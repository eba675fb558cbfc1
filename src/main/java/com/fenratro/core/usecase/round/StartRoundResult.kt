package com.fenratro.core.usecase.round

/**
 * Result of starting a round. The transport-document cases list the missing fields.
 */
sealed interface StartRoundResult {

    data class TransportDocumentConfirmationRequired(val missingFields: List<MissingField>) :
        StartRoundResult

    data class BlockedByTransportDocument(val missingFields: List<MissingField>) : StartRoundResult

    object Started : StartRoundResult
}
