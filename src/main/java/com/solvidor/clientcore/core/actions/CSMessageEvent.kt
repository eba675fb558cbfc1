/*
 * Models one message event of a conversation and maps it to the matching persistent event model,
 * with one serializable body class per message kind. Decoding the body goes through the custom
 * serializer named on Body, which yields one of the sealed body classes. Most body classes also
 * act as request bodies that check their strings against a pattern through isSanitized.
 * toConversationEvent switches on the body class and copies id, timestamp, sender, deleted marker
 * and member statuses into the matching Message*Event.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageAudioEvent
import com.solvidor.clientcore.core.api.models.MessageCustomEvent
import com.solvidor.clientcore.core.api.models.MessageFileEvent
import com.solvidor.clientcore.core.api.models.MessageImageEvent
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.MessageTextEvent
import com.solvidor.clientcore.core.api.models.MessageVCardEvent
import com.solvidor.clientcore.core.api.models.MessageVideoEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

/**
 * The conversation_id field is mutable, but toConversationEvent takes the conversation id as a
 * parameter and never reads this field.
 */
@Serializable
data class CSMessageEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: Body,
    val state: CSEventState? = null
): CSConversationEvent {

    /**
     * Every message kind implements this sealed interface, so the when in toConversationEvent is
     * exhaustive without an else branch, and a new body class fails to compile until it gets a
     * branch there.
     */
    @Serializable(with = CSMessageEventBodySerializer::class)
    sealed interface Body: PostConversationEventRequestBody {
        /**
         * Each body class defaults this to its own kind, so callers normally pass only the
         * payload.
         */
        val message_type: CSMessageType
        /**
         * When this is null, the mapped event's deleted value is null too.
         */
        val timestamp: CSEventTimestamp?
    }

    /**
     * The URL bodies (audio, file, image, vcard, video) check only their url string and map that
     * string straight into the event body.
     */
    @Serializable
    data class AudioBody(
        val audio: UrlObject,
        override val message_type: CSMessageType = CSMessageType.AUDIO,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        // Rejects URLs that match the unsafe-character pattern
        override val isSanitized get() = !Regex("\"|'|<|>|\\|javascript:").containsMatchIn(audio.url)
    }

    /**
     * No isSanitized override here, so this class runs no pattern check on the custom JSON.
     */
    @Serializable
    data class CustomBody(
        val custom: JsonObject,
        override val message_type: CSMessageType = CSMessageType.CUSTOM,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    @Serializable
    data class FileBody(
        val file: UrlObject,
        override val message_type: CSMessageType = CSMessageType.FILE,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        /**
         * Only file.url is checked; the rest of the UrlObject is not inspected here.
         */
        override val isSanitized get() = !Regex("\"|'|<|>|\\|javascript:").containsMatchIn(file.url)
    }

    @Serializable
    data class ImageBody(
        val image: UrlObject,
        override val message_type: CSMessageType = CSMessageType.IMAGE,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        override val isSanitized get() = !Regex("\"|'|<|>|\\|?javascript:").containsMatchIn(image.url)
    }

    /**
     * Unlike the URL bodies, this check covers up to four separate strings of the location.
     */
    @Serializable
    data class LocationBody(
        val location: LocationObject,
        override val message_type: CSMessageType = CSMessageType.LOCATION,
        override val timestamp: CSEventTimestamp? = null
    ): Body {

        // Every field that is present must be free of unsafe characters
        override val isSanitized get() =
            !Regex("\"|'|<|>|&|\\|/").containsMatchIn(location.longitude) &&
                !Regex("\"|'|<|>|&|\\|/").containsMatchIn(location.latitude) &&
                location.name?.let { !Regex("\"|'|<|>|&|\\|/").containsMatchIn(it) } != false &&
                location.address?.let { !Regex("\"|'|<|>|&|\\|/").containsMatchIn(it) } != false

        /**
         * The check above passes when name or address is null, because a null let result never
         * equals false.
         */
        companion object {
            /**
             * Lets callers write LocationBody(location) with the API model type; it is wrapped in
             * a LocationObject, and message_type and timestamp keep their defaults.
             */
            operator fun invoke(location: MessageLocationEvent.Location) =
                LocationBody(LocationObject(location))
        }
    }

    @Serializable
    data class TextBody(
        val text: String,
        @Transient val raw: Boolean = false,
        override val message_type: CSMessageType = CSMessageType.TEXT,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        /**
         * raw = true skips the pattern check entirely, so TextBody("a<b").isSanitized is false
         * while TextBody("a<b", raw = true).isSanitized is true.
         */
        override val isSanitized get() = raw || !Regex("\"|'|<|>|&|\\|/").containsMatchIn(text)
    }

    /**
     * whatsapp has no default and comes after the defaulted fields, so a call that skips those
     * defaults must name it. This class defines no isSanitized override.
     */
    @Serializable
    data class TemplateBody(
        val template: TemplateObject,
        override val message_type: CSMessageType = CSMessageType.TEMPLATE,
        override val timestamp: CSEventTimestamp? = null,
        val whatsapp: WhatsappObject
    ): Body {

        companion object {
            /**
             * Takes the template and WhatsApp settings as a Pair of API models and wraps each half
             * in this file's own object types, leaving message_type and timestamp at their
             * defaults.
             */
            operator fun invoke(
                pair: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>
            ) = TemplateBody(
                template = TemplateObject(pair.first),
                whatsapp = WhatsappObject(pair.second)
            )
        }
    }

    /**
     * Same shape as the other URL bodies; only vcard.url feeds both the check and the mapped
     * event.
     */
    @Serializable
    data class VCardBody(
        val vcard: UrlObject,
        override val message_type: CSMessageType = CSMessageType.VCARD,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        override val isSanitized get() = !Regex("\"|'|<|>|\\|javascript:").containsMatchIn(vcard.url)
    }

    @Serializable
    data class VideoBody(
        val video: UrlObject,
        override val message_type: CSMessageType = CSMessageType.VIDEO,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        override val isSanitized get() = !Regex("\"|'|<|>|\\|javascript:").containsMatchIn(video.url)
    }

    /**
     * Every branch fills the same common fields: id and timestamp from this event, the
     * conversationId argument, one shared sender, and memberStatuses from state, which is null
     * when state is null. Only the body payload differs, and its deleted value comes from the
     * body's own timestamp rather than the event's timestamp string. For a CustomBody, the
     * JsonObject is turned into its JSON text with toString.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent {
        // Built once from _embedded and reused by every branch, so all mapped events of one
        // message carry the same sender.
        val from = From(_embedded)
        // Binding body to a local val gives each branch a smart-cast body, so fields such as
        // body.location or body.template can be read without explicit casts.
        return when(val body = body) {
            is TextBody -> MessageTextEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageTextEvent.Body(text = body.text, deleted = body.timestamp?.deleted),
                memberStatuses = state?.memberStatus
            )
            is LocationBody -> MessageLocationEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageLocationEvent.Body(
                    location = MessageLocationEvent.Location(
                        longitude = body.location.longitude,
                        latitude = body.location.latitude,
                        name = body.location.name,
                        address = body.location.address
                    ),
                    deleted = body.timestamp?.deleted
                ),
                memberStatuses = state?.memberStatus
            )
            is AudioBody -> MessageAudioEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageAudioEvent.Body(audioUrl = body.audio.url, deleted = body.timestamp?.deleted),
                memberStatuses = state?.memberStatus
            )
            is FileBody -> MessageFileEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageFileEvent.Body(fileUrl = body.file.url, deleted = body.timestamp?.deleted),
                memberStatuses = state?.memberStatus
            )
            is ImageBody -> MessageImageEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageImageEvent.Body(imageUrl = body.image.url, deleted = body.timestamp?.deleted),
                memberStatuses = state?.memberStatus
            )
            is TemplateBody -> MessageTemplateEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageTemplateEvent.Body(
                    template = MessageTemplateEvent.TemplateObject(
                        name = body.template.name, parameters = body.template.parameters
                    ),
                    whatsapp = MessageTemplateEvent.WhatsappObject(
                        policy = body.whatsapp.policy, locale = body.whatsapp.locale
                    ),
                    deleted = body.timestamp?.deleted
                ),
                memberStatuses = state?.memberStatus
            )
            is VCardBody -> MessageVCardEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageVCardEvent.Body(vcardUrl = body.vcard.url, deleted = body.timestamp?.deleted),
                memberStatuses = state?.memberStatus
            )
            is VideoBody -> MessageVideoEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageVideoEvent.Body(videoUrl = body.video.url, deleted = body.timestamp?.deleted),
                memberStatuses = state?.memberStatus
            )
            is CustomBody -> MessageCustomEvent(
                timestamp = timestamp,
                conversationId = conversationId,
                id = id,
                from = from,
                body = MessageCustomEvent.Body(
                    customData = body.custom.toString(),
                    deleted = body.timestamp?.deleted
                ),
                memberStatuses = state?.memberStatus
            )
        }
    }
}
