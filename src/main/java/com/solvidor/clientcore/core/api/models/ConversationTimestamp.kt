/*
 * Serializable timestamps for creation, update and destruction, each an optional string.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ConversationTimestamp(
    val created: String? = null,
    val updated: String? = null,
    val destroyed: String? = null
)
