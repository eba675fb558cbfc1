/*
 * Builds the GET request for one conversation's members, with optional order, page size and
 * cursor. It decodes the reply into GetConversationMembers.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class GetConversationMembersRequest (
    val cid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null
): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)

    override val verb = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<GetConversationMembers>(data)
    }

    /**
     * All three keys are always present, and an unset option gives a null value rather than no
     * key. For example, pageSize 20 alone yields page_size "20", with order and cursor null.
     */
    override fun queryParams(): Map<String, String?> {
        return mapOf(
            "order" to order?.name,
            "page_size" to pageSize?.toString(),
            "cursor" to cursor
        )
    }
}
