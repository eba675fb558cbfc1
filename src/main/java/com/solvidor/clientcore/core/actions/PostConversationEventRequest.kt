/*
 * Describes a POST to the conversation-events endpoint for conversation cid. encode copies the
 * fields into a PostedEvent, with the type replaced by its jsonType string. decode parses the
 * reply as PostConversationEvent. The request's sanitized flag comes from the body.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal data class PostConversationEventRequest(
    val cid: String,
    val from: String,
    val type: CSConversationEventType,
    val body: PostConversationEventRequestBody
): ApiRequest {
    /**
     * JSON shape of the request: type is a plain string, so the output carries jsonType rather
     * than the CSConversationEventType value.
     */
    @Serializable
    internal data class PostedEvent(
        val cid: String,
        val from: String,
        val type: String,
        val body: PostConversationEventRequestBody
    )

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)
    override val verb = HTTPClient.HTTPMethod.POST

    override fun encode(encoder: Json, originatingSessionId: String): String {
        val json = encoder.encodeToString(
            PostedEvent.serializer(),
            PostedEvent(
                cid = cid,
                from = from,
                type = type.jsonType,
                body = body
            )
        )
        return json
    }

    override fun decode(data: String, decoder: Json): ApiResponse {
        val decoded = decoder.decodeFromString<PostConversationEvent>(data)
        return decoded
    }

    /**
     * Comes from the body, which reports true unless its implementation overrides the default.
     */
    override val isSanitized get() = body.isSanitized
}
