/*
 * Builds the POST request that sends a member's SDP answer for one RTC session of a conversation.
 * encode nests sdp as answer inside a Body stamped with the originating session and the member id;
 * decode reads the reply as RTCAnswerResponse.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

data class RTCAnswerRequest(
    val cid: String, // Conversation ID
    val mid: String, // Member ID
    val rtc_id: String,
    val sdp: String
) : ApiRequest {
    /**
     * Set once at construction from cid and rtc_id.
     */
    override val path: CSEndPoints = CSEndPoints.RTCAnswer(cid, rtc_id)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    @Serializable
    class Body(
        val originating_session: String,
        val from: String,
        val body: RtcAnswerBody
    )

    @Serializable
    data class RtcAnswerBody(
        val answer: String
    )

    override fun encode(encoder: Json, originatingSessionId: String): String {
        val body = Body(
            originating_session = originatingSessionId,
            from = mid,
            body = RtcAnswerBody(answer = sdp)
        )
        return encoder.encodeToString(body)
    }

    override fun decode(data: String, decoder: Json): ApiResponse {
        // Replies not matching RTCAnswerResponse make decodeFromString throw rather than return.
        return decoder.decodeFromString<RTCAnswerResponse>(data)
    }

}
