/*
 * Data-class exception whose message defaults to empty and is also passed on to Exception.
 */
package com.fenratro.mobile.feature.rounds.preparation

internal data class UnableToStartRoundFenratroException(override val message: String = "") : Exception(message)
