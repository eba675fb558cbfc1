/*
 * Drives a server-initiated call by looking up legId in CallState on each invocation and acting on
 * its media state. Connected media dispatches an AppKnockingRequest, and
 * ServerCallKnockingCallback continues the flow from there. Closed or Disconnected media logs a
 * warning and cleans up without calling back. Failed media reports MediaTimeout and cleans up. Any
 * other state, or a leg not yet in the map, leaves the subscription waiting.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.api.errors.MediaTimeout
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import kotlin.jvm.internal.Ref

internal class ServerCallStateHandler(
    private val voiceApi: VoiceAPIImpl,
    private val legId: String,
    private val cancel: Ref.ObjectRef<() -> Unit>,
    private val callback: (Exception?, String?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        (voiceApi.store.getState(CallReducer::class) as CallState).calls[legId]?.run {
            if (mediaState == MediaConnectionState.Connected) {
                // Unsubscribes this handler before knocking. ServerCallKnockingCallback later puts
                // the next watcher's unsubscribe function into the same cancel ref.
                cancel.element?.invoke()
                // The to endpoint is customData["to"] when that entry is a String, and falls back
                // to an empty string otherwise. The whole customData map is passed as the request
                // context.
                voiceApi.store.dispatch(
                    Action(
                        AppKnockingRequest(
                            from = from,
                            to = PhoneChannelEndpoint(customData?.get("to") as? String ?: ""),
                            legId = legId,
                            context = customData as Map<String, Any>?
                        ),
                        meta = ActionMeta(
                            entityId = id,
                            callback = ServerCallKnockingCallback(
                                voiceApi, this, callback, cancel, legId
                            )
                        )
                    )
                )
            } else if (mediaState in listOf(
                    MediaConnectionState.Closed,
                    MediaConnectionState.Disconnected
                )
            ) {
                // Unlike the Failed branch below, the callback is never invoked here.
                voiceApi.logger.w(message = ServerCallDisconnectedMessage)
                cancel.element?.invoke()
                voiceApi.store.dispatch(Action(CallCleanup(legId)))
            } else if (mediaState == MediaConnectionState.Failed) {
                cancel.element?.invoke()
                invokeCallbackWithError(MediaTimeout(), callback)
                voiceApi.store.dispatch(Action(CallCleanup(legId)))
            }
        }
    }
}
