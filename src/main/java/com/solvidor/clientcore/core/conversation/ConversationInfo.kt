/*
 * Serializable conversation record whose snake_case property names become the serialized keys;
 * display_name is optional.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class ConversationInfo(val conversation_id: String, val name: String, val display_name: String? = null)
