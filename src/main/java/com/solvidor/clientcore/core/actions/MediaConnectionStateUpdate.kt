/*
 * A media event that carries a new connection state for the service with the given id.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState

data class MediaConnectionStateUpdate(
    override val id: String,
    val state: MediaConnectionState
): MediaEvent
