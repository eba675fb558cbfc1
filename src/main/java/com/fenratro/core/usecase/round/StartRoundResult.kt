/*
 * Outcomes of starting a round: started, or held back by missing transport document fields that
 * either need confirmation or block it.
 */
package com.fenratro.core.usecase.round

import com.fenratro.shared.transportdocument.model.TransportDocumentField

sealed interface StartRoundResult {

    data class TransportDocumentConfirmationRequired(val missingFields: List<TransportDocumentField>) :
        StartRoundResult

    data class BlockedByTransportDocument(val missingFields: List<TransportDocumentField>) : StartRoundResult

    object Started : StartRoundResult
}
