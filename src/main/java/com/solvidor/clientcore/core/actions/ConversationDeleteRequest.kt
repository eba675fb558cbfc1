package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

/**
 * Class representing request to delete a conversation.
 *
 * @property cid The unique identifier of the conversation.
 */
internal data class ConversationDeleteRequest(val cid: String): ApiRequest{
    /**
     * The API endpoint path for deleting a conversation, using conversation id in path.
     */
    override val path: CSEndPoints = CSEndPoints.Conversation(cid)
    /**
     * The HTTP method used to delete a conversation.
     */
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE
    /**
     * This request sends no body, so originatingSessionId goes unused here.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        return "" // No body needed for this request
    }
    override fun decode(data: String, decoder: Json): ApiResponse {
        // The response body is never parsed; the result always echoes the cid this request was
        // built with, whatever data holds.
        return ConversationDelete(cid)
    }
}
