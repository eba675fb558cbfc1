/*
 * Deserializes a conversation response from the API, where id, name and timestamp must be present
 * and every other field defaults to null when the JSON omits it.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.api.models.ConversationTimestamp
import com.solvidor.clientcore.core.api.models.MediaState
import kotlinx.serialization.Serializable

@Serializable
class GetConversation(
    val id: String,

    val name: String,

    val timestamp: ConversationTimestamp,

    val display_name: String? = null,

    val state: ConversationState? = null,

    val image_url: String? = null,

    val _embedded: EmbeddedMember? = null,

    val properties: Properties? = null,

    val media_state: MediaState? = null
) : ApiResponse {

    /**
     * Matches the JSON shape in which the member object sits under _embedded.member.
     */
    @Serializable
    data class EmbeddedMember(val member: GetMember)
}
