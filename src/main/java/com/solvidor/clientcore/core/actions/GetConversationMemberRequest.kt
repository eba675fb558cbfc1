/*
 * Builds a GET request for a single conversation member, addressed by conversation id and member
 * id, and decodes the JSON reply into GetMember.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class GetConversationMemberRequest(val cid: String, val mid: String) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET
    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetMember>(data)
}
