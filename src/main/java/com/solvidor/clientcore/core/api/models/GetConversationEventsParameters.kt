package com.solvidor.clientcore.core.api.models

/**
 * POJO for encapsulating query parameters for fetching the events of a conversation.
 *
 * @property pageSize The number of results per page.
 * @property cursor If you need to get multiple pages of results, the cursor pointing to the desired page.
 * @property order The order in which to present the events.
 * @property eventFilter Restrict events to the given list of event types.
 * @property includeDeletedEvents If true, deleted events are returned in the result.
 * @property startId The event ID to start fetching from.
 */
data class GetConversationEventsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null,
    val eventFilter: List<String>? = null,
    val includeDeletedEvents: Boolean? = null,
    val startId: Int? = null,
) : GetPageParameters
