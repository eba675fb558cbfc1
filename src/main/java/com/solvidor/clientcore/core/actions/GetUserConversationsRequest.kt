/*
 * Describes a GET of one user's conversations with optional paging, ordering and custom-data
 * options. The HTTP layer reads the path, verb and query parameters, then hands the response body
 * to decode.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.OrderBy
import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal data class GetUserConversationsRequest(
    val uid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null,
    val includeCustomData: Boolean? = null,
    val orderBy: OrderBy? = null
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.UserConversations(uid)
    override val verb = HTTPClient.HTTPMethod.GET
    /**
     * Each option left unset maps to a null value. For example, pageSize 20 with nothing else set
     * gives page_size "20" and null for every other key, and includeCustomData false gives the
     * same null as leaving it unset.
     */
    override fun queryParams(): Map<String, String?> = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor,
        // Only sent when explicitly enabled
        "include_custom_data" to if(includeCustomData == true) "true" else null,
        "order_by" to orderBy?.toString()
    )

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetUserConversations>(data)
}
