package com.solvidor.clientcore.core.actions

/**
 * Class representing a response of deleting a conversation.
 *
 * @property cid The unique identifier of the conversation.
 */
internal data class ConversationDelete(val cid: String):ApiResponse{}
