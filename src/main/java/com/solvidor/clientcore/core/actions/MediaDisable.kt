package com.solvidor.clientcore.core.actions

/**
 * DISABLE media for a service
 *
 * @property id id of the service where media should be disabled
 */
data class MediaDisable(override val id: String): MediaEvent
