/*
 * Builds the DELETE call that removes one event from a conversation, and ignores the reply body.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

internal data class DeleteConversationEventRequest(
    val eventId : Int,
    val cid : String,
    val mid : String,
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvent(
            cid = cid,
            eventId = eventId.toString(),
        )
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE

    override fun decode(data: String, decoder: Json): ApiResponse = DeleteConversationEvent()

    /**
     * The mid value is sent only as the "from" query parameter, never in the path.
     */
    override fun queryParams(): Map<String, String> = mapOf("from" to mid)
}
