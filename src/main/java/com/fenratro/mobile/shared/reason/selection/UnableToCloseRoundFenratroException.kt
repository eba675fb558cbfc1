/*
 * An Exception whose message defaults to an empty string.
 */
package com.fenratro.mobile.shared.reason.selection

data class UnableToCloseRoundFenratroException(override val message: String = "") :
    Exception(message)
