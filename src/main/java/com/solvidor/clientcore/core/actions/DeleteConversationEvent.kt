/*
 * Empty serializable response recording that a conversation event was deleted.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class DeleteConversationEvent: ApiResponse
