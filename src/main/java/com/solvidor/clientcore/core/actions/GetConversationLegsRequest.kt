/*
 * Builds a GET request for one conversation's legs and decodes the reply into GetConversationLegs.
 * Optional ordering, page size and cursor are passed as query parameters.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class GetConversationLegsRequest(val cid: String, val order: PresentingOrder? = null, val pageSize: Int? = null, val cursor: String? = null) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationLegs(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET
    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetConversationLegs>(data)
    /**
     * An option left unset maps to a null value here. For order, the enum constant's name is sent,
     * and page_size is sent as a decimal string, so 50 becomes "50".
     */
    override fun queryParams(): Map<String, String?> = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor
    )
}
