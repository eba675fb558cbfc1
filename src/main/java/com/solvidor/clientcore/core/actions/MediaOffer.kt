package com.solvidor.clientcore.core.actions

/**
 * An Offer has been received
 *
 * @property id id of the service
 * @property sdp new value
 */
data class MediaOffer(
    override val id: String,
    val sdp: String
): MediaEvent
