/*
 * Describes a PUT to the device endpoint for deviceId that sends an Android push token, and
 * decodes the reply into UpdateDevice. encode wraps the token two levels deep under
 * tokens.push.token.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class UpdateDeviceRequestAndroid(
    val deviceId: String,
    val pushToken: String
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT

    /**
     * Not a constructor parameter, so equals, copy and hashCode ignore it.
     */
    val type = "android"
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<UpdateDevice>(data)

    @Serializable
    class PushBody(val device_type: String, val device_push_ttl: Int, val tokens: PushToken)

    @Serializable
    data class PushToken(val push: PushTokenBody)

    @Serializable
    data class PushTokenBody(val token: String)

    /**
     * Yields JSON with tokens.push.token holding pushToken, device_type "android" and
     * device_push_ttl 0.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String = encoder.encodeToString(
        PushBody(
            device_type = type,
            device_push_ttl = 0,
            tokens = PushToken(PushTokenBody(pushToken))
        )
    )
}
