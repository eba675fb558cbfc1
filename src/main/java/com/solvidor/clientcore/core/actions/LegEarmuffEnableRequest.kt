/*
 * Builds the POST that turns earmuff on for one leg. encode wraps the leg id as rtc_id inside an
 * audio:earmuff:on event, and decode reads the reply as LegEarmuffEnable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Request that turns earmuff on for a leg, posted as an event to the conversation.
 */
data class LegEarmuffEnableRequest(val conversationId: String, val legId: String, val memberId: String) : ApiRequest {

    /**
     * The conversation id only picks the events endpoint; the leg is named solely inside the body.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)

    override val verb = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json) = decoder.decodeFromString<LegEarmuffEnable>(data)

    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegEarmuffEnableBody
    )

    @Serializable
    data class LegEarmuffEnableBody(
        val rtc_id: String,
    )

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // from and to are both memberId, and originating_session comes from the caller's argument
        // rather than from this class.
        val body = Body(
            type = "audio:earmuff:on",
            from = memberId,
            to = memberId,
            originating_session = originatingSessionId,
            body = LegEarmuffEnableBody(rtc_id = legId)
        )

        return encoder.encodeToString(body)
    }


}
