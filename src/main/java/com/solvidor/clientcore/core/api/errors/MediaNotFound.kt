/*
 * Media error that names the leg id whose media is missing.
 */
package com.solvidor.clientcore.core.api.errors

internal class MediaNotFound(
    legId: String
) : MediaClientError(code = "media:error:media_not_found",
    message = "Media Not Found for Leg Id: $legId")
