/*
 * Decodes push notification payloads into call invites and conversation events, and turns invite
 * processing and device token changes into store actions. modelEvent rewrites the raw JSON before
 * the shared lenient decoder reads it, and decoding failures become null rather than thrown
 * errors. Invite processing can compare the invite with the signed-in user from SessionReducer
 * before dispatching. The device methods pass the caller's callback through ActionMeta, so the
 * store's result reaches the caller as either an error or a success.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSConversationEvent
import com.solvidor.clientcore.core.actions.DeleteDeviceRequest
import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.actions.UpdateDeviceRequestAndroid
import com.solvidor.clientcore.core.actions.UpdateDeviceRequestIOS
import com.solvidor.clientcore.core.api.errors.NoPushTokenFound
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class PushAPIImpl(val store: Store, val sessionAPI: SessionAPI) :
    PushAPI {

    /**
     * Unknown keys are ignored, so extra payload fields do not fail decoding, and the "type" key
     * selects the polymorphic subclass.
     */
    private val decoder = Json {
        ignoreUnknownKeys = true
        isLenient = true
        classDiscriminator = "type"
    }

    /**
     * Returns null when the JSON cannot be decoded as a CSConversationEvent or has no
     * conversation_id, since that id is needed to build the ConversationEvent.
     */
    private fun extractConversationEventFromPushData(
        data: String
    ): ConversationEvent? = try {
        decoder.decodeFromString(CSConversationEvent.serializer(), modelEvent(data))
    } catch (_: Exception) {
        null
    }?.let {
        it.conversation_id?.let { conversationId ->
            it.toConversationEvent(conversationId)
        }
    }

    /**
     * This is plain text substitution over the whole payload. "event_type":"x" becomes "type":"x"
     * to match the decoder's discriminator, but every other occurrence of the substring, in keys
     * or values, is rewritten too.
     */
    private fun modelEvent(event: String): String = event.replace("event_type", "type")

    @Throws(SolvidorError::class)
    override fun parsePushCallInvite(data: String): PushInvite? = try {
        decoder.decodeFromString<PushMemberInvitedEvent>(modelEvent(data))
    } catch (_: Exception) {
        null
    }?.let(::PushInvite)

    override fun parsePushConversationEvent(data: String): ConversationEvent? {
        return extractConversationEventFromPushData(data)
    }

    override fun processPushCallInvite(
        invite: PushInvite,
        sessionCheck: ((Boolean) -> Unit)?
    ) {
        // Null when the session status holds no user.
        val currentUserId = store.getState(SessionReducer::class).let {
            (it as SessionState).sessionStatus.value.user?.id
        }
        // With a sessionCheck, the invite is dispatched only when its user id matches the session
        // user. The callback receives that match result whether or not a dispatch happened.
        if (sessionCheck != null) {
            // Only process the invite if it is addressed to the signed-in user
            val isOnlineWithCorrectUser = invite.event.body.user.id == currentUserId
            if (isOnlineWithCorrectUser) {
                store.dispatch(Action(invite.event))
            }

            sessionCheck(isOnlineWithCorrectUser)
            return
        }

        // Without a sessionCheck, the invite is dispatched with no user check.
        store.dispatch(Action(invite.event))
    }

    /**
     * Delegates with a null sessionCheck, so the invite is always dispatched.
     */
    override fun processPushCallInvite(invite: PushInvite) {
        processPushCallInvite(invite, null)
    }

    override fun registerDevicePushToken(
        deviceId: String,
        deviceType: String,
        pushToken: String?,
        bundleId: String?,
        isSandbox: Boolean?,
        voipToken: String?,
        callback: (Exception?, String?) -> Unit
    ) {
        // Because && binds tighter than ||, this fails when both tokens are null, or when the
        // device is android and pushToken is null. For example, ios with only a voipToken passes,
        // while android with only a voipToken fails.
        if (pushToken == null && voipToken == null || deviceType == "android" && pushToken == null) {
            return invokeCallbackWithError(NoPushTokenFound(), callback)
        }

        // Any deviceType other than ios or android dispatches nothing and never calls callback. On
        // both platforms, an Exception result from the store goes to invokeCallbackWithError, and
        // any other result reports success with deviceId.
        when (deviceType) {
            "ios" -> store.dispatch(
                Action(
                    UpdateDeviceRequestIOS(
                        deviceId = deviceId,
                        pushToken = pushToken,
                        bundleId = bundleId,
                        isSandbox = isSandbox,
                        voipToken = voipToken
                    ),
                    meta = ActionMeta(callback = { any ->
                        when (any) {
                            is Exception -> invokeCallbackWithError(any, callback)
                            else -> callback(null, deviceId)
                        }
                    })
                )
            )

            "android" -> {
                // pushToken is already known to be non-null from the check above; the elvis only
                // narrows it to String.
                val token = pushToken ?: return invokeCallbackWithError(NoPushTokenFound(), callback)
                store.dispatch(
                    Action(
                        UpdateDeviceRequestAndroid(
                            deviceId = deviceId,
                            pushToken = token
                        ),
                        meta = ActionMeta(callback = { any ->
                            when (any) {
                                is Exception -> invokeCallbackWithError(any, callback)
                                else -> callback(null, deviceId)
                            }
                        })
                    )
                )
            }
        }
    }

    override fun unregisterDevicePushToken(
        deviceId: String, callback: (Exception?) -> Unit
    ) {
        // Success reports null; an Exception result from the store is passed on through
        // invokeCallbackWithError.
        store.dispatch(
            Action(
                DeleteDeviceRequest(deviceId = deviceId),
                meta = ActionMeta(callback = { any ->
                    when (any) {
                        is Exception -> invokeCallbackWithError(any, callback)
                        else -> callback(null)
                    }
                })
            )
        )
    }
}
