/*
 * Posts a snapshot of audio call-quality figures to the RTC stats endpoint, tagged with leg, API
 * key, application and conversation identifiers. The request body is the wrapped report serialized
 * as JSON, and the reply body is never read.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.RtcStatsEndpoints
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class RTCStatsReportRequest(
    val statsReport: RTCUpdateStatsReport
) : ApiRequest {
    override fun decode(
        data: String,
        decoder: Json
    ): ApiResponse {
        // The data string is ignored, so any reply, even an empty one, yields an empty response
        // object.
        return RTCStatsReportResponse()
    }

    override fun encode(
        encoder: Json,
        originatingSessionId: String
    ): String {
        // originatingSessionId is not used, so only the report's own fields form the body.
        return encoder.encodeToString(statsReport)
    }

    override val path: RtcStatsEndpoints = RtcStatsEndpoints.RTCStats
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    @Serializable
    data class RTCUpdateStatsReport(
        val audioRecvPackets: Long,
        val audioRecvPacketsLost: Int,
        val audioRecvBytes: Long,
        val audioRecvJitter: Double,
        val audioSentPackets: Long,
        val audioSentBytes: Long,
        val audioSentPacketsLost: Int,
        val audioRtt: Double,
        val audioSentJitter: Double,
        val networkMos: Double,
        val legId: String,
        val apiKey: String,
        val applicationId: String,
        val conversationId: String,
        val conversationName: String
    )
}
