/*
 * Media error that names the leg id whose audio track is missing.
 */
package com.solvidor.clientcore.core.api.errors

internal class TrackNotFound(
    legId: String
) : MediaClientError(code = "media:error:track_not_found",
    message = "Audio Track Not Found for Leg Id: $legId")
