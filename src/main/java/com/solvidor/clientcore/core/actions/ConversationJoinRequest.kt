/*
 * Sends a POST to the members endpoint of conversation cid with a JSON body that joins the given
 * user through an app channel, and decodes the reply into ConversationJoin.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class ConversationJoinRequest(
    val cid: String,
    val userId: String,
    val username: String,
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<ConversationJoin>(data)

    /**
     * The session id comes from the caller on each encode, so the same request can be sent for
     * different sessions.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        val body = Body(originatingSessionId, MemberJoinChannel(), JoinUser(userId, username))
        return encoder.encodeToString(body)
    }

    /**
     * Field names are serialized as written, so originating_session must keep its snake case;
     * state and the channel type are defaults, which the Json instance writes only if it encodes
     * defaults.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val channel: MemberJoinChannel,
        val user: JoinUser,
        val state: String = "joined"
    )

    @Serializable
    data class MemberJoinChannel(val type: String = "app")

    @Serializable
    data class JoinUser(
        val id: String,
        val name: String,
    )
}
