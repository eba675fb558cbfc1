/*
 * Decodes one page of conversation events: each event in the embedded list goes through
 * CSConversationEventsSerializer, alongside the page navigation links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetConversationEvents(
    val _embedded: ConversationEventsEmbedded,
    val _links: PageNavigationLinks
) : ApiResponse {

    @Serializable
    data class ConversationEventsEmbedded(
        val events: List<@Serializable(with = CSConversationEventsSerializer::class) CSConversationEvent>
    )
}
