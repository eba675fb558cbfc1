/*
 * Decodes a paged members reply, with the member list under _embedded and navigation links under
 * _links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class GetConversationMembers(val _embedded: ConversationMembersEmbedded, val _links: PageNavigationLinks): ApiResponse {
    @Serializable
    data class ConversationMembersEmbedded(val members: List<GetMember>)
}
