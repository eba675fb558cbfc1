/*
 * Issues a GET to the ConversationMemberMe endpoint for cid and decodes the response body into a
 * GetMember.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class GetMyMemberRequest(
    val cid: String
) : ApiRequest {
    override fun decode(data: String, decoder: Json): ApiResponse {
        // Malformed or mismatched JSON makes decodeFromString throw rather than return a partial
        // result.
        return decoder.decodeFromString<GetMember>(data)
    }

    override val path: CSEndPoints = CSEndPoints.ConversationMemberMe(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET
}
