/*
 * Member-joined event with the same fields as the invited event, so only its type distinguishes
 * it.
 */
package com.solvidor.clientcore.core.api.models

data class MemberJoinedConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    override val body: MemberEvent.Body
): MemberEvent
