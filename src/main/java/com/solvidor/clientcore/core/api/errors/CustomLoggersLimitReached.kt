/*
 * Internal error that reports how many custom loggers were provided against the limit, which
 * defaults to 10.
 */
package com.solvidor.clientcore.core.api.errors

internal class CustomLoggersLimitReached(
    provided: Int,
    limit: Int = 10
) : InternalError(
    code = "internal:error:custom_loggers_limit_exceeded",
    message = "Exceeded Max number of Custom Client Loggers. Provided: $provided, Limit: $limit")
