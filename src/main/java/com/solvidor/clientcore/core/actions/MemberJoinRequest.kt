/*
 * Describes a PUT to the member endpoint for conversation cid and member mid. It encodes a JSON
 * body that marks the member as joined, and decodes the reply into MemberJoin.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Suppress("PropertyName")
data class MemberJoinRequest(val cid: String, val mid: String, val from: String) : ApiRequest {
    /**
     * Both ids travel in the path, so the body never repeats them.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT

    override fun decode(data: String, decoder: Json): ApiResponse
        = decoder.decodeFromString<MemberJoin>(data)

    @Serializable
    data class MemberJoinChannel(val type: String = "app")

    /**
     * Properties serialize under their Kotlin names. The defaulted channel type and state reach
     * the JSON only if the encoder has encodeDefaults set.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val channel: MemberJoinChannel,
        val from: String,
        val state: String = "joined"
    )

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // The session id arrives per call while from is fixed at construction.
        val body = Body(
            originatingSessionId, MemberJoinChannel(), from
        )
        return encoder.encodeToString(body)
    }
}
