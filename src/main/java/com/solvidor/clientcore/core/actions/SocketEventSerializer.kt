/*
 * Picks the concrete SocketEvent class used to decode an incoming JSON object, based only on that
 * object's type field. Known types map to fixed event classes, some of them shared, as with the
 * two invalid-session types. Types starting with custom: map to CustomEvent. Any other type throws
 * IgnoredSerializerException carrying that type string.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.ws.IgnoredSerializerException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object SocketEventSerializer : JsonContentPolymorphicSerializer<SocketEvent>(SocketEvent::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out SocketEvent> {

        // A missing type key falls back to "", which reaches the else branch and throws.
        // jsonObject throws if the element is not a JSON object, and jsonPrimitive throws if type
        // is an object or array. A JSON null type gives the content "null", not "".
        return when (element.jsonObject["type"]?.jsonPrimitive?.content ?: "") {
            // Session Events
            "session:success" -> SessionSuccessEvent.serializer()
            "member:media" -> MemberMediaEvent.serializer()
            // Conversation Events
            CSConversationEventType.MEMBER_INVITED.jsonType -> MemberInvitedEvent.serializer()
            // Conditions here are enum jsonType values rather than literals. When checks branches
            // top to bottom and uses the first equal one, so if two branches share a value, the
            // earlier branch wins.
            CSConversationEventType.MEMBER_JOINED.jsonType -> MemberJoinedEvent.serializer()
            CSConversationEventType.MEMBER_LEFT.jsonType -> MemberLeftEvent.serializer()
            CSConversationEventType.MESSAGE.jsonType -> MessageEvent.serializer()
            CSConversationEventType.EPHEMERAL.jsonType -> EphemeralEvent.serializer()
            CSConversationEventType.EVENT_DELETE.jsonType -> DeleteEvent.serializer()
            // Message Status Events
            CSConversationEventType.MESSAGE_DELIVERED.jsonType -> MessageDeliveredSocketEvent.serializer()
            // The submitted, delivered, rejected, undeliverable and seen statuses each decode to
            // their own socket event class, separate from the plain MESSAGE branch.
            CSConversationEventType.MESSAGE_REJECTED.jsonType -> MessageRejectedSocketEvent.serializer()
            CSConversationEventType.MESSAGE_SUBMITTED.jsonType -> MessageSubmittedSocketEvent.serializer()
            CSConversationEventType.MESSAGE_UNDELIVERABLE.jsonType -> MessageUndeliverableSocketEvent.serializer()
            CSConversationEventType.MESSAGE_SEEN.jsonType -> MessageSeenSocketEvent.serializer()
            // RTC Signalling Events
            "rtc:answer" -> RTCAnswerEvent.serializer()
            "rtc:hangup" -> RTCHangupEvent.serializer()
            "rtc:transfer" -> RTCTransferEvent.serializer()
            // Audio Control Events
            "audio:say" -> AudioSayEvent.serializer()
            "audio:say:done" -> AudioSayDoneEvent.serializer()
            "audio:mute:on" -> AudioMuteOnEvent.serializer()
            "audio:mute:off" -> AudioMuteOffEvent.serializer()
            "audio:earmuff:on" -> AudioEarmuffOnEvent.serializer()
            "audio:earmuff:off" -> AudioEarmuffOffEvent.serializer()
            "audio:dtmf" -> AudioDTMFEvent.serializer()
            "leg:status:update" -> LegStatusUpdateEvent.serializer()

            "session:update-token:success" -> SessionUpdateTokenSuccessEvent.serializer()

            // Disconnection Events
            "session:logged-out" -> SessionLogoutSuccessEvent.serializer()
            "session:terminated" -> SessionTerminatedEvent.serializer()
            "session:invalid" -> SessionInvalidEvent.serializer()
            // Error Events
            "session:error:invalid" -> SessionInvalidEvent.serializer()
            "system:error:expired-token" -> SessionExpiredTokenEvent.serializer()
            "system:error:invalid-token","user:error:invalid-user" -> SessionInvalidTokenEvent.serializer()
            "session:error:max-open-sessions" -> SessionMaxOpenEvent.serializer()
            "system:error:permission" -> AuthorizationErrorEvent.serializer()
            // Custom Events
            else -> {
                // The when subject is not bound to a name, so the type is read again here with the
                // same "" fallback.
                val type = element.jsonObject["type"]?.jsonPrimitive?.content ?: ""
                // For example, "custom:ping" decodes as CustomEvent. "custom" without the colon,
                // or "foo:bar", throws IgnoredSerializerException("custom") or
                // IgnoredSerializerException("foo:bar").
                if (type.startsWith("custom:")) CustomEvent.serializer() else throw IgnoredSerializerException(type)
            }
        }
    }
}
