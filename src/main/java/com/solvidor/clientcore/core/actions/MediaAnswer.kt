package com.solvidor.clientcore.core.actions

/**
 * An Answer has been received
 *
 * @property id id of the service
 * @property sdp new value
 */
data class MediaAnswer(
    override val id: String,
    val sdp: String
): MediaEvent
