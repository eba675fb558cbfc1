package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Builds the PUT body for an iOS device on the Devices endpoint for deviceId; which JSON shape is
 * sent depends on which of pushToken and voipToken are non-null.
 */
internal data class UpdateDeviceRequestIOS(
    val deviceId: String, val pushToken: String?,
    val bundleId: String?, val isSandbox: Boolean?,
    val voipToken: String?
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT

    /**
     * Sent as device_type in every body variant.
     */
    val type = "ios"

    /**
     * Parses the server reply into UpdateDevice using the Json instance the caller passes in.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<UpdateDevice>(data)

    /**
     * originatingSessionId is not read here; the body shape comes from the token combination, and
     * when both tokens are null the result is an empty string.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Only an explicit true yields "sandbox"; false and null both leave
        // device_push_environment out of the JSON.
        val env = if(isSandbox != null && isSandbox) "sandbox" else null

        // Push only: pushToken "abc", bundleId "app", isSandbox true gives device_type "ios",
        // device_push_ttl 0, tokens.push {token "abc", bundle_id "app"} and
        // device_push_environment "sandbox".
        return if (pushToken !== null && voipToken == null) {
            val body = PushTokenBody(pushToken, bundleId)

            if (env !== null) encoder.encodeToString(PushBodyWithEnv(
                type,
                0,
                PushTokens(body),
                env
            )) else encoder.encodeToString(PushBody(type,
                0,
                PushTokens(body)))
        } else if (pushToken == null && voipToken !== null) {
            // VoIP only: the bundle id gets a ".voip" suffix, so "app" becomes "app.voip".
            val body = VoipTokenBody(voipToken, "$bundleId.voip")

            if (env !== null) encoder.encodeToString(VoipBodyWithEnv(
                type,
                0,
                VoipTokens(body),
                env
            )) else encoder.encodeToString(VoipBody(type,
                0,
                VoipTokens(body)))
        } else if (pushToken !== null && voipToken !== null) {
            // With both tokens, one tokens object carries both a push key and a voip key.
            val push = PushTokenBody(pushToken, bundleId)
            val voip = VoipTokenBody(voipToken, "$bundleId.voip")

            if (env !== null) encoder.encodeToString(VoipAndPushBodyWithEnv(
                type,
                0,
                Tokens(push, voip),
                env
            )) else encoder.encodeToString(VoipAndPushBody(
                type,
                0,
                Tokens(push, voip)
            ))
        } else ""
    }

    /**
     * Property names are used as the JSON keys as written, underscores included.
     */
    @Serializable
    data class PushTokenBody(
        val token: String,
        val bundle_id: String?
    )

    @Serializable
    data class VoipTokenBody(
        val token: String,
        val bundle_id: String?
    )

    @Serializable
    data class PushTokens(
        val push: PushTokenBody?
    )

    @Serializable
    class PushBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: PushTokens
    )

    /**
     * Same fields as PushBody plus the environment key; encode picks it only when env is set.
     */
    @Serializable
    class PushBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: PushTokens,
        val device_push_environment: String
    )

    @Serializable
    data class VoipTokens(
        val voip: VoipTokenBody?
    )

    @Serializable
    class VoipBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: VoipTokens
    )

    @Serializable
    class VoipBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: VoipTokens,
        val device_push_environment: String?
    )

    /**
     * encode always passes non-null values for these members, as it also does for PushTokens and
     * VoipTokens.
     */
    @Serializable
    data class Tokens(
        val push: PushTokenBody?,
        val voip: VoipTokenBody?
    )

    @Serializable
    class VoipAndPushBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: Tokens
    )

    @Serializable
    class VoipAndPushBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: Tokens,
        val device_push_environment: String?
    )
}
