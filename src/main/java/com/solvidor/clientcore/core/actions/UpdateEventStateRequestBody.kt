/*
 * Serializes a request body that names one event by its number under the JSON key event_id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateEventStateRequestBody(
    @SerialName("event_id")
    val eventId: Int
) : PostConversationEventRequestBody
