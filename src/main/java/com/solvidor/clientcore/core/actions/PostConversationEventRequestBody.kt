package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable(with = EmptySerializer::class)
internal interface PostConversationEventRequestBody {
    /**
     * Bodies count as sanitized unless an implementation overrides this.
     */
    fun isSanitized() = true
}
