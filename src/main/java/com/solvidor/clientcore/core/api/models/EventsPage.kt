package com.solvidor.clientcore.core.api.models

/**
 * Wrapper object for paginated [events][events] of a conversation.
 *
 * @property events List of events in the current page.
 * @property previousCursor The cursor for the previous page, if any.
 * @property nextCursor The cursor for the next page, if any.
 */
data class EventsPage(
    val events: List<PersistentConversationEvent>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
) : Page
