package com.solvidor.clientcore.core.api.errors

/**
 * The call's media did not connect in time, or failed.
 */
internal class MediaTimeout : InternalError(
    code = "internal:error:media_timeout",
    message = "Media connection timed out"
)
