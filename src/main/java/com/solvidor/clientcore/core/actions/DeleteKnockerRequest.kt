package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

/**
 * This data class represents a request to delete a knocker with a specific knocking ID.
 * The knocking ID is used to identify the specific knocker to be deleted.
 */
internal data class DeleteKnockerRequest(
    val knockingId: String
) : ApiRequest {

    /**
     * A leading "knocker:" is stripped for the path. Ids without that prefix pass through
     * unchanged.
     */
    val requestKnockingId = knockingId.removePrefix("knocker:")

    override val path: CSEndPoints = CSEndPoints.Knocker(requestKnockingId)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE

    /**
     * The response keeps the caller's original id, including any prefix.
     */
    override fun decode(data: String, decoder: Json): ApiResponse = DeletedKnocker(knockingId)

    /**
     * This DELETE sends no body, so encoding returns an empty string.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String = ""
}
