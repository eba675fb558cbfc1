package com.solvidor.clientcore.core.api.errors

/**
 * The call has no media in the media client.
 */
internal class NoCallMediaFound : MediaClientError(
    code = "media:error:no_call_media_found",
    message = "No media found for the call"
)
