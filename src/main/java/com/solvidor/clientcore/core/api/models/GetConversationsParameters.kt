package com.solvidor.clientcore.core.api.models

/**
 * POJO for encapsulating query parameters for fetching conversations.
 *
 * @property pageSize The number of results per page.
 * @property cursor If you need to get multiple pages of results, the cursor pointing to the desired page.
 * @property order The order in which to present conversations.
 * @property orderBy Parameter used in combination with order to sort the conversations.
 * @property includeCustomData A boolean to control whether custom data will be returned on each conversation.
 */
data class GetConversationsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null,
    val includeCustomData: Boolean? = null,
    val orderBy: OrderBy? = null,
) : GetPageParameters
