package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.errors.MediaClientError

/**
 * A media error has occurred
 *
 * @property id of the service
 * @property error the media error
 */
data class MediaErrorEvent(
    override val id: String,
    val error: MediaClientError
): MediaEvent
