/*
 * Outcome of starting a round: started with its round, or refused by transport document.
 */
package com.fenratro.core.repository.round

import com.fenratro.core.model.Round

sealed interface RoundStartResponse {
    data class Started(val round: Round) : RoundStartResponse
    object RefusedByTransportDocument : RoundStartResponse
}
