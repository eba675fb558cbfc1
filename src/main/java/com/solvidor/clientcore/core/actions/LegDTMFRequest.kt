/*
 * Builds a POST to the conversation events endpoint that sends DTMF digits for one call leg,
 * wrapping them in an audio:dtmf event body and decoding the reply as LegDTMF.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.DTMFChannel
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class LegDTMFRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String,
    val digits: String,
) : ApiRequest {

    /**
     * The digits are posted as an event of the whole conversation, so the leg is identified only
     * inside the body's channel.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<LegDTMF>(data)
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // The whole digits string goes into the single digit field without being split per
        // character.
        val body = Body(
            type = "audio:dtmf",
            from = memberId,
            originating_session = originatingSessionId,
            body = LegDTMFBody(
                digit = digits,
                channel = DTMFChannel(legId, "app")
            )
        )
        return encoder.encodeToString(body)
    }

    /**
     * Property names become the JSON keys, which is why originating_session keeps its snake case.
     */
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val originating_session: String,
        val body: LegDTMFBody
    )

    @Serializable
    data class LegDTMFBody(
        val digit: String,
        val channel: DTMFChannel
    )
}
