/*
 * Picks the concrete body deserializer for a message event by reading the JSON object's
 * message_type field before the rest of the body is decoded. The value is uppercased and passed to
 * CSMessageType.valueOf, so each enum constant selects exactly one body class.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.errors.UnexpectedNullValue
import com.solvidor.clientcore.core.api.errors.toSolvidorError

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object CSMessageEventBodySerializer : JsonContentPolymorphicSerializer<CSMessageEvent.Body>(
    CSMessageEvent.Body::class
) {
    /**
     * If message_type is missing, this throws UnexpectedNullValue converted by toSolvidorError; an
     * unknown name makes valueOf throw. For example, "image" becomes IMAGE and selects ImageBody.
     */
    override fun selectDeserializer(element: JsonElement) =
        when (CSMessageType.valueOf(
            element.jsonObject["message_type"]
                ?.jsonPrimitive?.content?.uppercase()
                ?: throw UnexpectedNullValue().toSolvidorError()
        )) {
            // The when covers every CSMessageType constant, so a new constant needs a branch here.
            CSMessageType.TEXT -> CSMessageEvent.TextBody.serializer()
            CSMessageType.IMAGE -> CSMessageEvent.ImageBody.serializer()
            CSMessageType.VIDEO -> CSMessageEvent.VideoBody.serializer()
            CSMessageType.AUDIO -> CSMessageEvent.AudioBody.serializer()
            CSMessageType.FILE -> CSMessageEvent.FileBody.serializer()
            CSMessageType.VCARD -> CSMessageEvent.VCardBody.serializer()
            CSMessageType.CUSTOM -> CSMessageEvent.CustomBody.serializer()
            CSMessageType.TEMPLATE -> CSMessageEvent.TemplateBody.serializer()
            CSMessageType.LOCATION -> CSMessageEvent.LocationBody.serializer()
        }
}
