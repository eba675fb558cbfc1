/*
 * A serializable error payload that can also be thrown as an exception.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class CSError(
    val title: String = "",
    val type: String = "",
    val code: String = "",
    val detail: String = "",
    val instance: String = "",
    val invalid_parameters: List<InvalidParameter>? = null
) : Exception() {

    /**
     * The message is the detail alone when invalid_parameters is null; any non-null list, even an
     * empty one, is appended as a suffix.
     */
    override val message: String =
        "${detail}${invalid_parameters?.let { " - invalid_parameters: $invalid_parameters" } ?: ""}"

    @Serializable
    data class InvalidParameter(
        val name: String,
        val reason: String
    )
}
