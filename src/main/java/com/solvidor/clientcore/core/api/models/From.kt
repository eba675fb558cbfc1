package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.Embedded

/**
 * The sender of a conversation event.
 */
interface From {
    companion object {
        /**
         * Builds the sender from an event's _embedded block: the member id and the user; with no
         * embedded user, the user carries the member's id and name.
         */
        internal operator fun invoke(embedded: Embedded?): From = EmbeddedInfo(
            memberId = embedded?.from_member?.id,
            user = embedded?.from_user?.toUser() ?: User(
                id = embedded?.from_member?.id ?: "",
                name = embedded?.from_member?.name ?: "",
                displayName = embedded?.from_member?.display_name
            )
        )
    }
}
