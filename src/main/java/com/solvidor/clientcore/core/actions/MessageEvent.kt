/*
 * Models a message event received over the socket and converts it into the app's conversation
 * event model. The custom body serializer decodes the body into one of several CSMessageEvent body
 * types. toConversationEvent then picks the matching Message*Event class for that body, copying
 * timestamp, cid and id unchanged.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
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

import kotlinx.serialization.Serializable

/**
 * The sender given to converted events is built from _embedded, not from the from string.
 */
@Serializable
data class MessageEvent(
    @Serializable(with = CSMessageEventBodySerializer::class)
    override val body: CSMessageEvent.Body,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * The when has no else branch, so its body subtypes must form an exhaustive set. A new body
     * subtype will fail to compile until a branch is added here.
     */
    override fun toConversationEvent(): ConversationEvent {
        // This local shadows the from property and is shared by every branch, so all converted
        // events carry the same sender.
        val from = From(_embedded)

        // Audio, file, image, vcard and video bodies keep only their url. Custom payloads are
        // flattened with toString(). Location passes longitude before latitude. Template events
        // combine the template and whatsapp parts into one body.
        return when(body) {
            is CSMessageEvent.TextBody -> MessageTextEvent(timestamp, cid, id, from, MessageTextEvent.Body(body.text))

            is CSMessageEvent.CustomBody -> MessageCustomEvent(timestamp, cid, id, from, MessageCustomEvent.Body(body.custom.toString()))

            is CSMessageEvent.AudioBody -> MessageAudioEvent(timestamp, cid, id, from, MessageAudioEvent.Body(body.audio.url))

            is CSMessageEvent.FileBody -> MessageFileEvent(timestamp, cid, id, from, MessageFileEvent.Body(body.file.url))

            is CSMessageEvent.ImageBody -> MessageImageEvent(timestamp, cid, id, from, MessageImageEvent.Body(body.image.url))

            is CSMessageEvent.LocationBody -> MessageLocationEvent(
                timestamp,
                cid,
                id,
                from,
                MessageLocationEvent.Body(
                    MessageLocationEvent.Location(
                        body.location.longitude,
                        body.location.latitude,
                        body.location.name,
                        body.location.address
                    )
                )
            )

            is CSMessageEvent.TemplateBody -> MessageTemplateEvent(
                timestamp,
                cid,
                id,
                from,
                MessageTemplateEvent.Body(
                    MessageTemplateEvent.TemplateObject(body.template.name, body.template.parameters),
                    MessageTemplateEvent.WhatsappObject(body.whatsapp.policy, body.whatsapp.locale)
                )
            )

            is CSMessageEvent.VCardBody -> MessageVCardEvent(timestamp, cid, id, from, MessageVCardEvent.Body(body.vcard.url))

            is CSMessageEvent.VideoBody -> MessageVideoEvent(timestamp, cid, id, from, MessageVideoEvent.Body(body.video.url))
        }
    }
}
