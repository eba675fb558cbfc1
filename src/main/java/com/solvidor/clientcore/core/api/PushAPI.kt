/*
 * Parses pushed payload strings and registers or unregisters the device for pushes, reporting
 * register results through callbacks.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

/**
 * Push handling: parsing pushed invites and events, and registering the device for pushes.
 */
interface PushAPI {
    /**
     * The result is nullable, so callers must handle a payload that yields no invite.
     */
    fun parsePushCallInvite(data: String): PushInvite?

    fun parsePushConversationEvent(data: String): ConversationEvent?

    fun processPushCallInvite(invite: PushInvite)

    /**
     * The optional sessionCheck callback receives whether a session exists.
     */
    fun processPushCallInvite(invite: PushInvite, sessionCheck: ((sessionExists: Boolean) -> Unit)?)

    fun registerDevicePushToken(
        deviceId: String,
        deviceType: String,
        pushToken: String?,
        bundleId: String?,
        isSandbox: Boolean?,
        voipToken: String?,
        callback: (err: Exception?, deviceId: String?) -> Unit
    )

    fun unregisterDevicePushToken(deviceId: String, callback: (err: Exception?) -> Unit)
}
