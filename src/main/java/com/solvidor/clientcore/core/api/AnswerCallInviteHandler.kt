/*
 * Answers an incoming call invite once an earlier step reports its result. On success it
 * dispatches SetupInboundCall built from the invite's offer, and that action's callback either
 * reports an error or subscribes to CallReducer state. The subscription watches the new leg's
 * mediaState and answers the caller once the media connects, fails or closes, or the call
 * disappears, unsubscribing itself in each of those cases.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.InboundCallFailed
import com.solvidor.clientcore.core.api.errors.NoInviteFound
import com.solvidor.clientcore.core.api.errors.NoOfferFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

internal class AnswerCallInviteHandler(
    private val callback: (Exception?) -> Unit,
    private val invite: Invite,
    private val voiceApi: VoiceAPIImpl,
    private val callId: String
):(Any?) -> Unit {

    /**
     * p1 is the outcome of the preceding request: any Exception ends the answer before anything is
     * dispatched, and an invite without an SDP offer ends with NoOfferFound.
     */
    override fun invoke(p1: Any?) {
        if (p1 is Exception) {
            invokeCallbackWithError(p1,callback)
        } else if (invite.offer == null) {
            invokeCallbackWithError(NoOfferFound(),callback)
        } else {
            voiceApi.store.dispatch(Action(
                SetupInboundCall(
                    rtcId = callId,
                    conversationId = invite.conversationId,
                    memberId = invite.memberId,
                    from = invite.from,
                    sdp = invite.offer,
                    context = null
                ),
                meta = ActionMeta(
                    callback = { legIdOrErr ->
                        if (legIdOrErr is String) {
                            // Holds the unsubscribe function so the listener below can remove
                            // itself; it is filled only after subscribe returns, so ?.invoke()
                            // does nothing if the listener runs before then.
                            val cancel = Ref.ObjectRef<(() -> Unit)>()
                            cancel.element = voiceApi.store.subscribe(CallReducer::class) {
                                StoredSubscription {
                                    val call = (voiceApi.store.getState(CallReducer::class) as CallState)
                                        .calls[legIdOrErr]
                                    // Calls are keyed by the leg id returned from
                                    // SetupInboundCall; any other media state, such as one still
                                    // connecting, keeps the subscription waiting for the next
                                    // update.
                                    when (call?.mediaState) {
                                        MediaConnectionState.Connected -> {
                                            cancel.element?.invoke()
                                            callback(null)
                                        }
                                        MediaConnectionState.Failed, MediaConnectionState.Closed -> {
                                            cancel.element?.invoke()
                                            invokeCallbackWithError(InboundCallFailed(),callback)
                                        }
                                        null -> {
                                            invokeCallbackWithError(NoInviteFound(),callback)
                                            cancel.element?.invoke()
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        } else {
                            // A non-String result means setup failed; it becomes the cause of
                            // InboundCallFailed, or null if it is not an Exception.
                            invokeCallbackWithError(InboundCallFailed(legIdOrErr as? Exception),callback)
                        }
                    }
                )
            ))
        }
    }
}
