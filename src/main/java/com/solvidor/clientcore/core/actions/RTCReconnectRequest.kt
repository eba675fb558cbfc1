/*
 * Builds a POST call that sends a new SDP offer to the RtcReconnect endpoint for cid and
 * reconnectRtcId; encode nests mid and sdp into JSON, and decode reads the reply as RTCReconnect.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class RTCReconnectRequest(
    val cid: String,
    val mid: String,
    val sdp: String,
    val reconnectRtcId: String,
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.RtcReconnect(cid, reconnectRtcId)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    /**
     * The snake_case property names are kept because kotlinx serialization uses them directly as
     * JSON keys.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcReconnectBody
    )

    @Serializable
    data class RtcReconnectBody(
        val offer: RtcReconnectOffer
    )

    @Serializable
    data class RtcReconnectOffer(
        val sdp: String
    )

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<RTCReconnect>(data)

    /**
     * The output nests as originating_session, from, then body.offer.sdp; the session id comes
     * from the caller, not from this request.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(
            Body(
                originating_session = originatingSessionId,
                from = mid,
                body = RtcReconnectBody(
                    offer = RtcReconnectOffer(sdp)
                )
            )
        )
}
