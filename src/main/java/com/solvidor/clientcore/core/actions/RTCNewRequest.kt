/*
 * Describes a POST to the RtcNew endpoint for a given cid, which sends an SDP offer nested as
 * body.offer.sdp and decodes the reply as RTCNew. Encoding needs the caller's session id, so the
 * request itself holds only cid, mid and sdp.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class RTCNewRequest(
    val cid: String,
    val mid: String,
    val sdp: String
): ApiRequest {
    @Serializable
    class Body(val originating_session: String, val from: String, val body: RtcNewBody)

    @Serializable
    data class RtcNewBody(val offer: RtcNewOffer)

    @Serializable
    data class RtcNewOffer(val sdp: String)

    override fun encode(encoder: Json, originatingSessionId: String): String {
        /**
         * The mid is sent in the from field.
         */
        val bodyData = Body(originatingSessionId, mid, RtcNewBody(RtcNewOffer(sdp)))
        return encoder.encodeToString(bodyData)
    }

    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<RTCNew>(data)

    override val path: CSEndPoints = CSEndPoints.RtcNew(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
}
