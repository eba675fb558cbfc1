/*
 * Builds a POST to a conversation's events endpoint that turns on audio mute for one member's leg,
 * and reads the reply back as a LegMute response. encode wraps the leg id as rtc_id inside a Body
 * that carries the caller's session id, and decode parses the returned JSON.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class LegMuteRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    @Serializable
    data class LegMuteBody(
        val rtc_id: String
    )

    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegMuteBody
    )

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<LegMute>(data)

    /**
     * The from and to fields both take memberId, so the mute event is addressed to the same member
     * who sends it.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String = encoder.encodeToString(
        Body(
            type                 = "audio:mute:on",
            from                 = memberId,
            to                   = memberId,
            originating_session = originatingSessionId,
            body                 = LegMuteBody(rtc_id = legId)
        )
    )
}
