/*
 * Member-invited event carrying the persistent event fields plus the shared member body, as given.
 */
package com.solvidor.clientcore.core.api.models

data class MemberInvitedConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    override val body: MemberEvent.Body
): MemberEvent
