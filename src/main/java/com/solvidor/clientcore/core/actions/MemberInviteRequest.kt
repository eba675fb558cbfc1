/*
 * Describes an API request about a member of a conversation, giving the endpoint and the HTTP verb
 * used to send it.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

internal data class MemberInviteRequest(
    val cid: String,
    val mid: String,
): ApiRequest {
    /**
     * Evaluated once at construction; the path depends only on cid.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE

    override fun decode(data: String, decoder: Json): ApiResponse {
        TODO("Not yet implemented")
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        TODO("Not yet implemented")
    }
}
