/*
 * Internal error that wraps the required exception thrown while parsing data.
 */
package com.solvidor.clientcore.core.api.errors

internal class ParsingException(
    cause: Exception
) : InternalError(
    code = "internal:error:parsing_exception",
    message = "Error throw whilst parsing data",
    cause = cause)
