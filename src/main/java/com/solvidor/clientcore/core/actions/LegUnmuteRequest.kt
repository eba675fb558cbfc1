/*
 * Builds the request that switches a call leg's audio mute off: a POST to the conversation's
 * events endpoint with an "audio:mute:off" event sent from and to the same member. The event
 * carries the caller-supplied originating session and names the leg as rtc_id. Replies are parsed
 * as LegUnmute with the Json instance passed in.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class LegUnmuteRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String
) : ApiRequest {

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid = conversationId)
    /**
     * memberId fills both from and to, while the leg itself is identified only by rtc_id inside
     * the nested body.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        return encoder.encodeToString(
            Body(
                from = memberId,
                type = "audio:mute:off",
                to = memberId,
                originating_session = originatingSessionId,
                body = LegUnmuteBody(
                    rtc_id = legId
                )
            )
        )
    }

    /**
     * Malformed JSON makes decodeFromString throw instead of returning a response.
     */
    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<LegUnmute>(data)
    }
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegUnmuteBody
    )

    @Serializable
    data class LegUnmuteBody(
        val rtc_id: String,
    )
}
