/*
 * Lookup outcome: suggestions found (possibly empty), service unavailable with optional cause, or
 * failure with optional status code.
 */
package com.fenratro.library.places

sealed interface AddressSuggestions {

    data class Found(val suggestions: List<AddressSuggestion>) : AddressSuggestions

    data class Unavailable(val cause: Exception?) : AddressSuggestions

    data class Failed(val cause: Exception, val statusCode: Int?) : AddressSuggestions
}
