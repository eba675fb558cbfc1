/*
 * Picks the concrete CSConversationEvent class for an incoming JSON event by reading its type
 * field. The whole object is then decoded with that class's serializer.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object CSConversationEventsSerializer :
    JsonContentPolymorphicSerializer<CSConversationEvent>(CSConversationEvent::class)
{
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out CSConversationEvent> {
        // A missing type becomes an empty string, which matches no branch and ends in the
        // unknown-type exception. An element that is not an object throws in jsonObject before
        // this point.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content ?: ""
        return when {
            // The custom branch is a prefix test, so any "custom:..." type decodes as
            // CSCustomEvent. The other branches need an exact match, so "message:seen" reaches the
            // exception.
            type.startsWith(CSConversationEventType.CUSTOM.PREFIX) ->
                CSCustomEvent.serializer()
            type == CSConversationEventType.MEMBER_INVITED.jsonType ->
                CSMemberInvitedEvent.serializer()
            type == CSConversationEventType.MEMBER_JOINED.jsonType ->
                CSMemberJoinedEvent.serializer()
            type == CSConversationEventType.MEMBER_LEFT.jsonType ->
                CSMemberLeftEvent.serializer()
            type == CSConversationEventType.MESSAGE.jsonType ->
                CSMessageEvent.serializer()
            type == CSConversationEventType.EVENT_DELETE.jsonType ->
                CSEventDelete.serializer()
            // Any other type has no class of its own, so the decode fails with that type.
            else -> throw SerializationException("Unknown conversation event type '$type'")
        }
    }
}
