package com.solvidor.clientcore.core.api.errors

/**
 * The media client could not set up the peer connection.
 */
internal class CreateMediaError : MediaClientError(
    code = "media:error:create_media_error",
    message = "Error creating media"
)
