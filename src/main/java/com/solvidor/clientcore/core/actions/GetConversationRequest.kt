/*
 * Describes the GET request for a single conversation by cid and decodes the JSON reply as
 * GetConversation.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class GetConversationRequest (
    val cid: String
): ApiRequest {

    /**
     * The endpoint is computed from cid in the constructor, so copy() with a new cid gets a
     * matching path.
     */
    override val path: CSEndPoints = CSEndPoints.Conversation(cid)

    override val verb  = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<GetConversation>(data)
    }
}
