/*
 * Picks the serializer for a channel endpoint by reading the raw JSON object before decoding it.
 * The "type" field selects the subtype, and for "app" endpoints the presence of a "user" key
 * decides between the two app variants.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ChannelEndpointSerializer : JsonContentPolymorphicSerializer<ChannelEndpoint>(
    ChannelEndpoint::class
) {
    override fun selectDeserializer(
        element: JsonElement
    ): KSerializer<out ChannelEndpoint> {
        // A missing "type" key gives null, and a non-primitive value makes jsonPrimitive throw.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        return when (type) {
            "app" -> {
                // An "app" endpoint without a user maps to the user-less variant
                if (element.jsonObject["user"] != null) {
                    // An explicit "user": null is a JsonNull rather than Kotlin null, so it still
                    // lands here.
                    AppChannelEndpoint.serializer()
                } else {
                    AppChannelEndpointNoUser.serializer()
                }
            }
            "phone"     -> PhoneChannelEndpoint.serializer()
            "sip"       -> SipChannelEndpoint.serializer()
            "websocket" -> WebSocketChannelEndpoint.serializer()
            else        -> ChannelEndpoint.serializer()
        }
    }
}
