/*
 * Member-left event holding the shared id, timestamp, conversation, sender and member body.
 */
package com.solvidor.clientcore.core.api.models

data class MemberLeftConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    override val body: MemberEvent.Body
): MemberEvent
