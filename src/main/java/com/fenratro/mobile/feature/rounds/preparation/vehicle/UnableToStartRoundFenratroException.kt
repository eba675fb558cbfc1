/*
 * Signals a round that cannot start; the message defaults to empty.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle

data class UnableToStartRoundFenratroException(
    override val message: String = ""
) : Exception(message)
