/*
 * Exception whose message describes a location reading with NaN or zero coordinates.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

internal data class LocationIsNaNFenratroException(override val message: String = ""): Exception(message)
