/*
 * Builds the POST request that turns off earmuff audio on one leg of a conversation, sent as an
 * event to that conversation's events endpoint. encode wraps the leg id in a Body whose type is a
 * fixed event name, with the member as both sender and recipient. decode reads the reply as
 * LegEarmuffDisable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

data class LegEarmuffDisableRequest(
    val conversationId: String,
    val legId: String,
    val memberId: String,
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(conversationId)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(
        data: String,
        decoder: Json
    ): ApiResponse = decoder.decodeFromString(
        decoder.serializersModule.serializer<LegEarmuffDisable>(),
        data
    )

    override fun encode(
        encoder: Json,
        originatingSessionId: String
    ): String {
        // The session id is not stored on the request: it is supplied on each encode call and
        // copied into originating_session.
        return encoder.encodeToString(
            encoder.serializersModule.serializer<Body>(),
            Body(
                "audio:earmuff:off",
                memberId,
                memberId,
                originatingSessionId,
                LegEarmuffDisableBody(legId)
            )
        )
    }

    /**
     * The property names are snake_case because kotlinx.serialization uses them as the JSON keys
     * unless they are renamed.
     */
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val to: String,
        val originating_session: String,
        val body: LegEarmuffDisableBody
    )

    /**
     * leg id to disable earmuff
     */
    @Serializable
    data class LegEarmuffDisableBody(
        val rtc_id: String
    )
}
