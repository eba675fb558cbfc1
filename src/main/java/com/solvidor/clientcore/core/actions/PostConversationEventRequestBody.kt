/*
 * Event body interface serialized with EmptySerializer; sanitized by default unless overridden.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable(with = EmptySerializer::class)
interface PostConversationEventRequestBody {
    val isSanitized: Boolean get() = true
}
