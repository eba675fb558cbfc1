/*
 * Sealed event type whose implementations share one body of user, member id and channel.
 */
package com.solvidor.clientcore.core.api.models

sealed interface MemberEvent : PersistentConversationEvent {

    val body: Body

    data class Body(
        val user: User,
        val memberId: String,
        val channel: Channel
    )
}
