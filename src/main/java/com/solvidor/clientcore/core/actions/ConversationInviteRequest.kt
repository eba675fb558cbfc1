/*
 * Builds a POST request that invites a user, by name, into the conversation identified by cid,
 * sent to the members endpoint derived from that id. encode turns the request into a nested JSON
 * body that marks the member state as invited, tags it with the caller's session id and gives
 * app-typed channel endpoints. decode parses the reply text as a ConversationInvite.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class ConversationInviteRequest(
    val cid: String,
    val username: String,
) : ApiRequest {
    /**
     * Computed once at construction from cid.
     */
    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
    override fun decode(
        data: String,
        decoder: Json,
    ): ApiResponse = decoder.decodeFromString<ConversationInvite>(data)

    /**
     * The session id comes from the caller on each call rather than being stored in the request.
     */
    override fun encode(
        encoder: Json,
        originatingSessionId: String,
    ): String =
        encoder.encodeToString(
            Body(
                originating_session = originatingSessionId,
                state = "invited",
                user = ConversationInviteUser(name = username),
                channel =
                    ConversationInviteChannel(
                        type = "app",
                        from = ConversationInviteFrom(),
                        to = ConversationInviteTo(),
                    ),
            ),
        )

    /**
     * Snake_case property names are used as the JSON keys exactly as written.
     */
    @Serializable
    class Body(
        val originating_session: String,
        val state: String,
        val user: ConversationInviteUser,
        val channel: ConversationInviteChannel,
    )

    @Serializable
    data class ConversationInviteChannel(
        val type: String = "app",
        val from: ConversationInviteFrom,
        val to: ConversationInviteTo,
    )

    /**
     * Whether default-valued type fields appear in the output depends on the encodeDefaults
     * setting of the Json passed to encode.
     */
    @Serializable
    data class ConversationInviteFrom(
        val type: String = "app",
    )

    @Serializable
    data class ConversationInviteTo(
        val type: String = "app",
    )

    @Serializable
    data class ConversationInviteUser(
        val name: String,
    )
}
