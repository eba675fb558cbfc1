/*
 * Holds a conversation as the client sees it. The companion's invoke builds one from a
 * GetConversation response, lifting the optional embedded member into memberId and memberState and
 * mapping the raw properties into Properties.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetConversation

data class Conversation(
    val id: String,
    val name: String,
    val timestamp: ConversationTimestamp,
    val memberId: String? = null,
    val memberState: MemberState? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val state: ConversationState? = null,
    val properties: Properties? = null
) {
    internal companion object {
        @Suppress("NOTHING_TO_INLINE")
        internal inline operator fun invoke(response: GetConversation) = Conversation(
            id = response.id,
            name = response.name,
            timestamp = response.timestamp,
            memberId = response._embedded?.member?.id,
            memberState = response._embedded?.member?.state,
            displayName = response.display_name,
            imageUrl = response.image_url,
            state = response.state,
            properties = response.properties?.toConversationProperties()
        )
    }
    data class Properties(
        val ttl: Int? = null,
        val customSortKey: String? = null,
        val customData: String? = null
    )
}
