/*
 * Serializable lifecycle state of a conversation, active or inactive.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class ConversationState {
    ACTIVE,
    INACTIVE
}
