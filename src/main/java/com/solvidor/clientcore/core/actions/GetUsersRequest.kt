/*
 * Describes a GET request to the users endpoint, with optional filters and paging sent as query
 * parameters and the reply decoded as GetUsers.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal data class GetUsersRequest(
    val name: String? = null,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null
): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.Users()

    override val verb = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetUsers>(data)

    /**
     * All four keys are always present; unset fields map to null, and order is sent by its enum
     * constant name.
     */
    override fun queryParams() = mapOf(
        "name" to name,
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor
    )
}
