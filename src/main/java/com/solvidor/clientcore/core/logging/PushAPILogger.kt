/*
 * Wraps a PushAPI, logging each call at info level under the Api.Push topic before handing it to
 * the wrapped api. Callbacks for token registration and for the session check are passed through
 * callbackLogger1 or callbackLogger2 together with the logger and a method name, while parse
 * results are returned untouched. The raw push payloads and every token argument appear in full in
 * the messages.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushInvite
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.ConversationEvent

public class PushAPILogger(
    private val api: PushAPI,
    logger: LoggerAdapter
) : PushAPI {

    private val logger = logger.withTopic(Topic.Api.Push)

    /**
     * A parse failure propagates from api as SolvidorError, and nothing is logged for it here.
     */
    @Throws(SolvidorError::class)
    override fun parsePushCallInvite(data: String): PushInvite? {
        logger.i { "parsePushCallInvite(data: $data)" }
        return api.parsePushCallInvite(data)
    }

    override fun parsePushConversationEvent(data: String): ConversationEvent? {
        logger.i { "parsePushConversationEvent(data: $data)" }
        return api.parsePushConversationEvent(data)
    }

    override fun processPushCallInvite(invite: PushInvite) {
        // Routes through the two-argument overload with no session check, which ends in the
        // wrapped api's single-argument call, so this does not recurse back into this class.
        processPushCallInvite(invite, null)
    }

    override fun processPushCallInvite(
        invite: PushInvite,
        sessionCheck: ((sessionExists: Boolean) -> Unit)?
    ) {
        val methodName = "processPushCallInvite()"
        logger.i { "$methodName invite: $invite" }
        // Without a session check callback, fall back to the single-argument call
        sessionCheck?.let {
            // The let block evaluates to Unit, which is non-null, so the call after ?: runs only
            // when sessionCheck is null; for example, a null sessionCheck reaches
            // api.processPushCallInvite(invite) and nothing gets wrapped.
            api.processPushCallInvite(invite, callbackLogger1(sessionCheck, logger, "processPushCallInvite()"))
        } ?: api.processPushCallInvite(invite)
    }

    override fun registerDevicePushToken(
        deviceId: String,
        deviceType: String,
        pushToken: String?,
        bundleId: String?,
        isSandbox: Boolean?,
        voipToken: String?,
        callback: (err: Exception?, deviceId: String?) -> Unit
    ) {
        logger.i {
            "registerDevicePushToken(deviceId: $deviceId, deviceType: $deviceType, pushToken: $pushToken, " +
                "bundleId: $bundleId, isSandbox: $isSandbox, voipToken: $voipToken)"
        }
        api.registerDevicePushToken(
            deviceId, deviceType, pushToken, bundleId, isSandbox, voipToken,
            callbackLogger2(callback, logger, "registerDevicePushToken")
        )
    }

    override fun unregisterDevicePushToken(
        deviceId: String,
        callback: (err: Exception?) -> Unit
    ) {
        logger.i { "unregisterDevicePushToken(deviceId: $deviceId)" }
        api.unregisterDevicePushToken(
            deviceId,
            callbackLogger1(callback, logger, "unregisterDevicePushToken")
        )
    }
}
