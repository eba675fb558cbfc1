/*
 * Polymorphic JSON serializer for PostConversationEventRequestBody that never picks a subtype.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

object EmptySerializer : JsonContentPolymorphicSerializer<PostConversationEventRequestBody>(
    PostConversationEventRequestBody::class
) {
    /**
     * Throws for every element, so decoding any body through this serializer fails.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PostConversationEventRequestBody> =
        throw NotImplementedError("This polymorphic interface is not serializable.")
}
