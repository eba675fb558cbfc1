/*
 * Media error for a leg whose answer could not be processed; a null message means unknown failure.
 */
package com.solvidor.clientcore.core.api.errors

internal class ProcessAnswerError(
    legId: String,
    message: String? = null
) : MediaClientError(code = "media:error:process_answer_error",
    message = "Error Processing Answer for Leg Id $legId: ${message ?: UNKNOWN_FAILURE}")
