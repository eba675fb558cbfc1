/*
 * Writes a CSConversationEventJsonBody as its bare JSON object, without a wrapping field, and
 * reads any JSON object back into one.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object CSConversationEventJsonBodySerializer : KSerializer<CSConversationEventJsonBody> {
    /**
     * Reusing JsonObject's descriptor makes this body appear to the format as a plain JSON object.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun serialize(
        encoder: Encoder,
        value: CSConversationEventJsonBody
    ) {
        encoder.encodeSerializableValue(JsonObject.serializer(), value.jsonObject)
    }

    override fun deserialize(decoder: Decoder): CSConversationEventJsonBody {
        return CSConversationEventJsonBody(decoder.decodeSerializableValue(JsonObject.serializer()))
    }
}
