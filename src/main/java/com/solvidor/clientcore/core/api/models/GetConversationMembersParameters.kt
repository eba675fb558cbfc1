package com.solvidor.clientcore.core.api.models

/**
 * POJO for encapsulating query parameters for fetching the members of a conversation.
 *
 * @property order The order in which to present the members.
 *
 * @property cursor If you need to get multiple pages of results, the cursor pointing to the desired page.
 *
 * @property pageSize The number of results per page.
 */
data class GetConversationMembersParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null
) : GetPageParameters
