/*
 * Sends an SDP offer as a POST to the legs endpoint and reads the reply back as a PostLeg. The
 * encoder wraps the offer and the caller's session id in three nested serializable classes, so the
 * JSON shape is {originating_session, body: {offer: {type, sdp}}}.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class PostLegRequest(
    val sdp: String
) : ApiRequest {

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
    override val path: CSEndPoints = CSEndPoints.Legs()
    /**
     * The type field is always the literal "offer"; only the sdp string changes from one request
     * to the next.
     */
    override fun encode(
        encoder: Json,
        originatingSessionId: String,
    ) = encoder.encodeToString(
        Body(
            originating_session = originatingSessionId,
            body = PostLegBody(offer = PostLegOffer(type = "offer", sdp = sdp))
        )
    )

    /**
     * Whether unknown keys are tolerated depends on how the passed Json instance is configured.
     */
    override fun decode(data: String, decoder: Json): PostLeg {
        return decoder.decodeFromString<PostLeg>(data)
    }

    @Serializable
    data class Body(
        val originating_session: String,
        val body: PostLegBody,
    )

    @Serializable
    data class PostLegBody(
        val offer: PostLegOffer
    )

    @Serializable
    data class PostLegOffer(
        val type: String,
        val sdp: String,
    )
}
