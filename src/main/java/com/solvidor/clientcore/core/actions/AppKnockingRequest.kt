/*
 * Builds the body of a POST to the knockers endpoint that asks for an app channel leg between two
 * endpoints, and parses the reply as AppKnocking. encode nests the originating session, a
 * "channel" object holding "to", "from" and the leg id, and "properties.custom_data" taken from
 * the context map. translateChannel fills the "to" and "from" objects by endpoint subtype, writing
 * into whichever builder it is passed, so it must be called inside the putJsonObject block for its
 * key.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.AppChannelEndpointNoUser
import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.conversation.SipChannelEndpoint
import com.solvidor.clientcore.core.conversation.WebSocketChannelEndpoint
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.utils.toJsonElement

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

data class AppKnockingRequest(
    val from: ChannelEndpoint,
    val to: ChannelEndpoint,
    val legId: String?,
    val context: Map<String, Any>?
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Knockers()
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
    /**
     * The whole response string is parsed as AppKnocking, so malformed JSON or mismatched fields
     * make the Json decoder throw.
     */
    override fun decode(
        data: String,
        decoder: Json
    ): AppKnocking =
        decoder.decodeFromString<AppKnocking>(data)

    override fun encode(encoder: Json, originatingSessionId: String): String {
        return buildJsonObject {
            put("originating_session", originatingSessionId)
            putJsonObject("channel") {
                put("type", "app")
                putJsonObject("to") {
                    translateChannel(to, this)
                }
                putJsonObject("from") {
                    translateChannel(from, this)
                }
                // A null legId still writes the "id" key, as JSON null.
                put("id", legId)
            }
            putJsonObject("properties") {
                // A null context gives "custom_data":{}, so the key is always present.
                put("custom_data", context?.toJsonElement() ?: JsonObject(mapOf()))
            }
        }.toString()
    }

    private fun translateChannel(
        endpoint: ChannelEndpoint,
        builder: JsonObjectBuilder
    ) {
        // Each branch writes "type" plus the one field that identifies that endpoint kind;
        // websocket and sip both use "uri", and the no-user app endpoint writes only "type".
        when (endpoint) {
            is AppChannelEndpoint -> {
                builder.put("type", "app".lowercase())
                builder.put("user", endpoint.user)
            }

            is AppChannelEndpointNoUser -> {
                builder.put("type", "app".lowercase())
            }

            is PhoneChannelEndpoint -> {
                builder.put("type", "phone".lowercase())
                builder.put("number", endpoint.number)
            }

            is WebSocketChannelEndpoint -> {
                builder.put("type", "websocket".lowercase())
                builder.put("uri", endpoint.uri)
            }

            is SipChannelEndpoint -> {
                builder.put("type", "sip".lowercase())
                builder.put("uri", endpoint.uri)
            }
        }
    }
}
