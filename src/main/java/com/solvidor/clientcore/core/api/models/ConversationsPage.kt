/*
 * A page of conversations, with the cursors required by Page.
 */
package com.solvidor.clientcore.core.api.models

data class ConversationsPage(
    val conversations: List<Conversation>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
): Page
