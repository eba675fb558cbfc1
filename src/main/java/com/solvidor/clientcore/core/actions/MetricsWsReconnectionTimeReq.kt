/*
 * Builds a POST request to the v2 metrics endpoint that reports one named metric with its time and
 * attempt number. encode nests the fields as a single-element metrics array inside a body object.
 * decode ignores the response text and returns an empty response.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CapiEndpoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MetricsWsReconnectionTimeReq(
    val sessionId: String,
    val time: Long?,
    val retryNumber: Int?,
    val name: String
) : ApiRequest {
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
    override val path: CapiEndpoints = CapiEndpoints.Metrics("v2")

    @Serializable
    data class MetricsWsReconnectionTimeBody(
        val sessionId: String,
        val metrics: Array<MetricsBody>
    )

    @Serializable
    class Body(val body: MetricsWsReconnectionTimeBody)

    /**
     * The constructor's retryNumber is written under the JSON key attempt.
     */
    @Serializable
    data class MetricsBody(val name: String, val time: Long?, val attempt: Int?)

    /**
     * Example: name "x", time 1200 and retryNumber 2 give
     * {"body":{"sessionId":…,"metrics":[{"name":"x","time":1200,"attempt":2}]}}.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(
            Body(MetricsWsReconnectionTimeBody(sessionId,
                arrayOf(MetricsBody(name, time, retryNumber))))
        )

    override fun decode(data: String, decoder: Json): ApiResponse =
        MetricsWsReconnectionTime()
}
