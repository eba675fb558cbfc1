package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

/**
 * Fetches the events of a conversation between two sequence ids, to fill a gap in the socket
 * stream.
 */
internal data class GetEventsRequest(
    val cid: String,
    val startId: Int,
    val endId: Int
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET
    override fun queryParams(): Map<String, String?> = mapOf(
        "start_id" to startId.toString(),
        "end_id" to endId.toString()
    )
    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetEvents>(data)
}
