package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ChannelFromTo
import com.solvidor.clientcore.core.api.models.MediaState
import kotlinx.serialization.Serializable

/**
 * A leg as the REST API returns it, snake_case keys as decoded.
 */
@Serializable
data class GetLeg(
    val id: String,
    val type: String,
    val direction: String,
    val conversation_id: String,
    val status: String,
    val start_time: String,
    val end_time: String,
    val from: ChannelFromTo,
    val to: ChannelFromTo,
    val media_state: MediaState? = null,
) : ApiResponse
