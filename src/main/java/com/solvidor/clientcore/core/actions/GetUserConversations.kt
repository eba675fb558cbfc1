/*
 * Response model for one page of a user's conversations: the embedded conversation list plus links
 * for moving between pages.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetUserConversations(
    val _embedded: UserConversationsEmbedded,
    val _links: PageNavigationLinks,
): ApiResponse {
    @Serializable
    internal data class UserConversationsEmbedded(
        val conversations: List<GetConversation>,
    )
}
