package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetLeg

/**
 * Represents a leg.
 *
 * @property id The unique identifier of the leg.
 * @property type The type of the leg.
 * @property direction The direction of the leg.
 * @property conversationId The unique identifier of the leg's conversation.
 * @property status The status of the leg.
 * @property startTime The start time of the leg.
 * @property endTime The end time of the leg.
 * @property from The source endpoint of the leg.
 * @property to The destination endpoint of the leg.
 * @property mediaState The media state of the leg.
 */
data class Leg(
    val id: String,
    val type: String,
    val direction: String,
    val conversationId: String,
    val status: String,
    val startTime: String,
    val endTime: String,
    val from: ChannelFromTo,
    val to: ChannelFromTo,
    val mediaState: MediaState?
) {
    companion object {
        /**
         * Lets code in this module write Leg(response) to build a Leg from a GetLeg, copying each
         * snake_case response field into its matching property; mediaState stays null when the
         * response has none.
         */
        internal operator fun invoke(response: GetLeg) = Leg(
            id = response.id,
            type = response.type,
            direction = response.direction,
            conversationId = response.conversation_id,
            status = response.status,
            startTime = response.start_time,
            endTime = response.end_time,
            from = response.from,
            to = response.to,
            mediaState = response.media_state
        )
    }
}
