package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.MediaTransport

/**
 * ENABLE media for a service
 *
 * @property id id of the service where media should be enabled
 */
internal data class MediaEnable(
    override val id: String,
    val localMedia: MediaTransport = MediaTransport()
): MediaEvent
