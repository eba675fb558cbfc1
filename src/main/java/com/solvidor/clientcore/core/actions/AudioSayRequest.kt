/*
 * Builds a POST to the conversation-events endpoint for conversation cid that sends an audio:say
 * event, and parses the reply. encode puts the say settings in AudioSayBody, wraps that in the
 * Body event envelope with mid as sender and the caller's session id, and serializes it. decode
 * turns the JSON reply into AudioSay.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class AudioSayRequest(
    val cid: String,
    val mid: String,
    val text: String,
    val level: Int,
    val loop: Int,
    val queue: Boolean,
    val voiceName: String,
    val ssml: Boolean,
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    /**
     * The property names here become the JSON keys, which is why voice_name stays snake_case while
     * the constructor uses voiceName.
     */
    @Serializable
    data class AudioSayBody(
        val text: String,
        val level: Int,
        val loop: Int,
        val queue: Boolean,
        val voice_name: String,
        val ssml: Boolean,
    )

    @Serializable
    class Body(
        val type: String,
        val from: String,
        val originating_session: String,
        val body: AudioSayBody,
    )

    override fun decode(data: String, decoder: Json): ApiResponse {
        /**
         * The reply is decoded with the caller's Json instance, so that instance's settings decide
         * how unknown keys are handled.
         */
        return decoder.decodeFromString<AudioSay>(data)
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {

        val body = Body(type = "audio:say", from = mid, originating_session = originatingSessionId,
            body = AudioSayBody(
                text = text,
                level = level,
                loop = loop,
                queue = queue,
                voice_name = voiceName,
                ssml = ssml,
            )
        )
        return encoder.encodeToString(body)
    }
}
