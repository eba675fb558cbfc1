/*
 * Builds a GET request for one conversation's events, with the path derived from cid and paging
 * and filter options sent as query parameters; the response body is decoded as
 * GetConversationEvents.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

internal data class GetConversationEventsRequest(
    val cid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null,
    val filterGroup: String,
    val filterGroupVersion: Int,
    val eventType: String? = null,
    val excludeDeletedEvents: Boolean = true,
    val startId: Int? = null
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json) =
        decoder.decodeFromString<GetConversationEvents>(data)

    /**
     * Optional fields left null map to null values instead of being omitted, while filterGroup,
     * filterGroupVersion and excludeDeletedEvents always carry one, so the defaults send
     * exclude_deleted_events=true.
     */
    override fun queryParams(): Map<String, String?> {
        return mapOf(
            "order" to order?.name,
            "page_size" to pageSize?.toString(),
            "cursor" to cursor,
            "filter_group_type" to filterGroup,
            "filter_group_version" to filterGroupVersion.toString(),
            "event_type" to eventType,
            "exclude_deleted_events" to excludeDeletedEvents.toString(),
            "start_id" to startId?.toString()
        )
    }

}
