/*
 * Connects store actions to a media client in both directions. Each action first goes down the
 * chain. Then, based on its body, the middleware drives the media client: it obtains offers and
 * answers, processes remote answers, tears media down, mutes and toggles noise suppression. It
 * also dispatches follow-up actions such as leg and answer requests, call creation, timeouts and
 * reconnect retries. A delegate installed on the media client turns its connection changes, errors
 * and stats samples back into actions, and one of those actions (the connection-state update)
 * comes back through this same middleware to decide on reconnection. Results reach whoever
 * dispatched the original action through that action's meta callback, wrapped in a CallbackAction.
 */
package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.actions.DisableNoiseSuppression
import com.solvidor.clientcore.core.actions.EnableNoiseSuppression
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.Mute
import com.solvidor.clientcore.core.actions.PostLeg
import com.solvidor.clientcore.core.actions.PostLegRequest
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCAnswerRequest
import com.solvidor.clientcore.core.actions.RTCReconnectRequest
import com.solvidor.clientcore.core.actions.RTCStatsReportRequest
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.actions.Unmute
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.MemberJoinInfo
import com.solvidor.clientcore.core.api.SetupInboundCall
import com.solvidor.clientcore.core.api.SetupOutboundCall
import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.api.errors.NoAnswerFound
import com.solvidor.clientcore.core.api.errors.NoOfferFound
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.middlewares.CallbackAction
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.call.CallDirection
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.RTCStats
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.MosCalculation

/**
 * Media middleware for handling media actions and processes REST API responses for media.
 *
 * ## Outbound Audio Flow:
 * When a user initiates a outbound call
 * 1. We start the {@link SetupOutboundCall} lifecycle where we call the `enableMediaOutbound` function
 * 2. This initiates the retrieval of a local SDP offer
 * 3. We've introduced lambda with (error, offer, callback) parameters for:
 *    - error:  Process error if offer failed
 *    - offer: The local SDP offer (pass this to the POST call)
 *    - callback: Receives the leg id once it is known
 * 4. Post the SDP offer to the POST call
 * 5. The POST call returns a callback with remote SDP
 * 6. We get the remote SDP from the callback and pass it into the `processAnswer` function
 * 7. Processing the remote SDP finalizes the connection.
 *
 *  ## Inbound Audio Flow:
 * When a user is joining an existing conversation with audio:
 * 1. We start the {@link SetupInboundCall} lifecycle where we call the `enableMediaInbound` function
 * 2. This initiates the processing of the remote SDP and generates a local SDP
 * 3. We've introduced a callback with (error, answer) parameters for:
 *    - error: Process error if answer failed
 *    - answer: The local SDP answer after processing the remote SDP (pass this to the POST call)
 * 4. Post the SDP answer to the POST call
 * 5. This function completes the inbound connection process
 *
 */
internal fun mediaActionMiddleware(
    store: Store,
    media: MediaClient,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<*>) {
    // Assigning the delegate replaces any delegate already set on this media client.
    // invokeMediaErrorDelegate reads media.delegate each time it runs, so errors always go to
    // whichever delegate is current at that moment.
    media.delegate = object : MediaClientDelegate {
        // Builds a stats report from one sample plus the session's API key and application id,
        // then dispatches it as a request action. The conversation id and name are optional and
        // are sent as empty strings when absent.
        private fun dispatchStats(
            rtcStats: RTCStats,
            conversationId: String? = null,
            conversationName: String? = null,
            legId: String
        ) {
            val sessionState = store.getState(SessionReducer::class) as SessionState
            val apiKey = sessionState.sessionStatus.value.apiKey
            val applicationId = sessionState.applicationId
            // If the session has no API key or no application id yet, the sample is dropped
            // without a report. The raw RTCStatsUpdate dispatched in onRtcStats still goes out
            // either way.
            if (apiKey == null || applicationId == null) {
                return
            }
            // Every audio counter is copied straight from the sample. networkMos is the only
            // derived field, computed from that same sample by MosCalculation.
            val report = RTCStatsReportRequest.RTCUpdateStatsReport(
                audioRecvPackets = rtcStats.audioRecvPackets,
                audioRecvPacketsLost = rtcStats.audioRecvPacketsLost,
                audioRecvBytes = rtcStats.audioRecvBytes,
                audioRecvJitter = rtcStats.audioRecvJitter,
                audioSentPackets = rtcStats.audioSentPackets,
                audioSentBytes = rtcStats.audioSentBytes,
                audioSentPacketsLost = rtcStats.audioSentPacketsLost,
                audioRtt = rtcStats.audioRtt,
                audioSentJitter = rtcStats.audioSentJitter,
                networkMos = MosCalculation.calculateMos(rtcStats),
                legId = legId,
                apiKey = apiKey,
                applicationId = applicationId,
                conversationId = conversationId.orEmpty(),
                conversationName = conversationName.orEmpty()
            )

            // The report is wrapped in a request action and dispatched, so sending it is left to
            // whatever handles RTCStatsReportRequest.
            val statsReport = RTCStatsReportRequest(report)
            store.dispatch(Action(statsReport))
        }

        // The connection state becomes a MediaConnectionStateUpdate action. That action comes back
        // through this middleware, where the Disconnected case triggers either a retry or a
        // failure.
        override fun onConnectionChange(id: String, state: MediaConnectionState) {
            store.dispatch(Action(MediaConnectionStateUpdate(id, state)))
        }

        // Each media client error becomes a MediaErrorEvent. Errors from the client's per-call
        // callbacks reach this method through invokeMediaErrorDelegate.
        override fun onMediaError(id: String, error: MediaClientError) {
            store.dispatch(Action(MediaErrorEvent(id, error)))
        }

        override fun onRtcStats(id: String, rtcStats: RTCStats) {
            // The raw sample is dispatched first and unconditionally; the enriched report below is
            // a separate, additional action.
            store.dispatch(Action(RTCStatsUpdate(id, rtcStats)))
            val call = (store.getState(CallReducer::class) as CallState).calls[id]
            val memberState = call?.memberState?.value

            // When the id matches no call, or the call has no member state, the report still goes
            // out but with empty conversation fields.
            if (call == null || memberState == null) {
                dispatchStats(rtcStats, legId = id)
                return
            }

            // Joined and Invited both carry cid and conversationName, so both attach them to the
            // report. Any other member state falls back to a report with only the leg id.
            when (memberState) {
                is CoreMemberState.Joined -> {
                    dispatchStats(
                        rtcStats,
                        memberState.cid,
                        memberState.conversationName,
                        id
                    )
                }
                is CoreMemberState.Invited -> {
                    dispatchStats(
                        rtcStats,
                        memberState.cid,
                        memberState.conversationName,
                        id
                    )
                }
                else -> dispatchStats(rtcStats, legId = id)
            }
        }
    }
    // Standard middleware shape: it takes next and returns a function from an action to the result
    // produced by next.
    return { next ->
        { action ->
            logger.v(action) { "" }
            // next runs before any media handling. Reducers therefore see the action first, and
            // the value returned at the end is always next's result, whatever side effects follow.
            val result = next(action)
            // Sends a result, error or null back to the meta callback of the action being handled
            // here, by dispatching a CallbackAction. If that action has no callback, nothing is
            // dispatched.
            val dispatchActionMetaCallback: (Any?) -> Unit = { result -> action.meta.callback?.let { store.dispatch(Action(CallbackAction(it, result))) } }
            // Forwards only non-null errors to the current delegate, which turns them into
            // MediaErrorEvent. A null value means success and is ignored.
            val invokeMediaErrorDelegate: (String, MediaClientError?) -> Unit = { id, mediaClientError ->
                val delegate = media.delegate
                if (delegate != null && mediaClientError != null) {
                    delegate.onMediaError(id, mediaClientError)
                }
            }

            // Only the body types listed below cause side effects. Any other action simply passes
            // through with next's result.
            when (val body = action.body) {
                is SetupOutboundCall -> {
                    // Config is read once, when setup starts. The noise-suppression and stats
                    // flags used later inside the callbacks are the values from this moment.
                    val config = store.getState(ConfigReducer::class) as ConfigState

                    // The media client supplies the local offer, plus a callback that must receive
                    // the leg id once the POST response provides it.
                    media.enableMediaOutbound { error, offer, callback ->
                        if (error != null || offer == null) {
                            // Nothing is posted on failure. If the client reports neither an error
                            // nor an offer, the caller receives a NoOfferFound instead.
                            dispatchActionMetaCallback(error ?: NoOfferFound())
                            return@enableMediaOutbound
                        }
                        // The leg POST carries the local offer. Its meta callback gets either an
                        // Exception or a PostLeg; it is cast to PostLeg without a check. On
                        // success it registers the call under the returned rtc_id, records the
                        // offer, and applies the remote SDP. It then optionally enables noise
                        // suppression and stats, arms a 10000 media timeout, and finally hands the
                        // rtc_id to the caller.
                        store.dispatch(
                            Action(
                                PostLegRequest(sdp = offer),
                                ActionMeta(callback = { leg: Any? ->
                                    if (leg is Exception) {
                                        // If the POST fails, its exception goes straight to the
                                        // caller, and no call is created for this setup.
                                        dispatchActionMetaCallback(leg)
                                        return@ActionMeta
                                    }
                                    leg as PostLeg
                                    val rtcId = leg.rtc_id
                                    val sdp = leg.sdp

                                    callback(rtcId)

                                    store.dispatch(
                                        Action(
                                            CallCreate(
                                                legId = rtcId,
                                                from = AppChannelEndpoint(body.user),
                                                direction = CallDirection.outbound,
                                                context = body.context
                                            )
                                        )
                                    )
                                    store.dispatch(Action(MediaOffer(id = rtcId, sdp = offer)))
                                    media.processAnswer(
                                        callId = rtcId,
                                        answer = sdp,
                                        callback = { mediaError -> invokeMediaErrorDelegate(rtcId, mediaError) }
                                    )
                                    if (config.enableNoiseSuppression) {
                                        // Enabling noise suppression here only reports its errors
                                        // through the delegate; the caller's callback is not
                                        // affected by it.
                                        media.enableNoiseSuppression(
                                            callId = rtcId,
                                            callback = { mediaError -> invokeMediaErrorDelegate(rtcId, mediaError) }
                                        )
                                    }
                                    if (config.rtcStatsTelemetry) {
                                        // Starts stats collection for the new leg with an argument
                                        // of 1000. Errors again go only through the delegate.
                                        media.enableRtcStatsCollection(rtcId, 1000) { mediaError ->
                                            invokeMediaErrorDelegate(rtcId, mediaError)
                                        }
                                    }
                                    store.dispatch(Action(TimeoutAction(CallMemberMediaTimeout(rtcId), 10000)))
                                    dispatchActionMetaCallback(rtcId)
                                }
                            )
                        )
                    )
                    }
                }
                is SetupInboundCall -> {
                    // As in the outbound branch, config is captured once, before the inbound media
                    // is enabled.
                    val config = store.getState(ConfigReducer::class) as ConfigState
                    // Despite the variable name, this is the remote SDP carried by the action.
                    // enableMediaInbound uses it to produce the local answer returned in
                    // sdpAnswer.
                    val answer = body.sdp
                    val rtcId = body.rtcId

                    // Media is enabled under the rtcId that the action already carries, so no leg
                    // request is needed on this path.
                    media.enableMediaInbound(rtcId, answer) { error, sdpAnswer  ->
                        if (error != null || sdpAnswer == null) {
                            // If the client returns neither an error nor an answer, the caller
                            // receives NoAnswerFound, and the answer request is never sent.
                            dispatchActionMetaCallback(error ?: NoAnswerFound())
                            return@enableMediaInbound
                        }

                        // Posts the local answer for this conversation member. Only after that
                        // request succeeds are the call created and the answer recorded in the
                        // store.
                        store.dispatch(
                            Action(
                                RTCAnswerRequest(
                                    body.conversationId,
                                    body.memberId,
                                    rtcId,
                                    sdpAnswer
                                ),
                                ActionMeta(entityId = body.rtcId, callback = {
                                    if (it is Exception) {
                                        // If the request fails, its exception goes to the caller,
                                        // and the call is not created in the store.
                                        dispatchActionMetaCallback(it)
                                        return@ActionMeta
                                    }

                                    store.dispatch(
                                        Action(
                                            CallCreate(
                                                legId = rtcId,
                                                from = body.from,
                                                direction = CallDirection.inbound,
                                                context = null,
                                                memberJoinInfo = MemberJoinInfo(
                                                    body.conversationId,
                                                    body.memberId
                                                )
                                            )
                                        )
                                    )
                                    store.dispatch(Action(MediaAnswer(id = rtcId, sdp = sdpAnswer)))
                                    if (config.enableNoiseSuppression) {
                                        // The noise-suppression and stats setup repeat the
                                        // outbound branch, with errors reported only through the
                                        // delegate.
                                        media.enableNoiseSuppression(rtcId,
                                            callback = { mediaError -> invokeMediaErrorDelegate(rtcId, mediaError) }
                                        )
                                    }
                                    if (config.rtcStatsTelemetry) {
                                        // Stats collection starts with the same 1000 argument as
                                        // outbound calls.
                                        media.enableRtcStatsCollection(rtcId, 1000) { mediaError ->
                                            invokeMediaErrorDelegate(rtcId, mediaError)
                                        }
                                    }
                                    dispatchActionMetaCallback(rtcId)
                                    val state = media.getMediaConnectionState(rtcId)
                                    if (state != MediaConnectionState.New) {
                                        // The MediaConnectionStateUpdate branch ignores ids that
                                        // have no call in the store. A state the connection
                                        // reached before CallCreate was dispatched would therefore
                                        // have been lost. Replaying the current state here, unless
                                        // it is still New, lets that branch handle it now.
                                        media.delegate?.onConnectionChange(rtcId, state)
                                    }
                                }
                            ))
                        )
                    }
                }
                is CallReconnect -> {
                    // Reconnect keeps the same callId. The old media is disabled before a fresh
                    // offer is requested for it.
                    val config = store.getState(ConfigReducer::class) as ConfigState
                    // Errors from tearing down the old media go only to the delegate, and the new
                    // offer is requested regardless.
                    media.disableMedia(callId = body.callId, callback = { mediaClientError ->
                        invokeMediaErrorDelegate(body.callId, mediaClientError)
                    })
                    media.enableMediaOutbound { error, offer, callback ->
                        if (error != null || offer == null) {
                            dispatchActionMetaCallback(error ?: NoOfferFound())
                            return@enableMediaOutbound
                        }

                        // Here the leg id is already known, so the media client receives it before
                        // the request is sent; on the outbound path it comes only after the POST.
                        callback(body.callId)

                        // The new offer is sent as a reconnect request. This branch never
                        // processes a remote answer; answers keyed by rtc_id are applied in the
                        // RTCAnswerEvent branch.
                        store.dispatch(
                            Action(
                                RTCReconnectRequest(
                                    body.conversationId,
                                    body.from,
                                    offer,
                                    body.callId
                                ),
                                ActionMeta(entityId = body.callId, callback = {
                                    if (it is Exception) {
                                        // A failed reconnect request goes back to the caller.
                                        // Stats and noise suppression are then not re-enabled.
                                        dispatchActionMetaCallback(it)
                                        return@ActionMeta
                                    }

                                    if (config.rtcStatsTelemetry) {
                                        // Stats collection is started again for the reconnected
                                        // media, under the same callId.
                                        media.enableRtcStatsCollection(body.callId, 1000) { error ->
                                            invokeMediaErrorDelegate(body.callId, error)
                                        }
                                    }
                                    if (config.enableNoiseSuppression) {
                                        // Noise suppression is re-applied only when the config
                                        // flag read at the start of the reconnect is set.
                                        media.enableNoiseSuppression(callId = body.callId, callback = { error ->
                                            invokeMediaErrorDelegate(body.callId, error)
                                        })
                                    }
                                    dispatchActionMetaCallback(body.callId)
                                }))
                        )
                    }
                }
                is MemberJoinedEvent -> {
                    // A member joining triggers a conversation lookup, which renames the call
                    // identified by the event's channel id.
                    callConversationUpdate(store, body.cid, body.body.channel.id)
                }
                is RTCTransferEvent -> {
                    // A transfer uses the same lookup and rename as a member join.
                    callConversationUpdate(store, body.cid, body.body.channel.id)
                }
                is RTCAnswerEvent -> {
                    // Applies a remote answer that arrives as an event. Failures are reported only
                    // to the delegate.
                    media.processAnswer(callId = body.body.rtc_id, answer = body.body.answer, callback = { mediaError ->
                        invokeMediaErrorDelegate(body.body.rtc_id, mediaError)
                    })
                }
                is CallCleanup -> {
                    // Cleanup releases the call's media. This is also where the chain
                    // CallReconnectFailure → CallCleanup ends up.
                    media.disableMedia(callId = body.callId, callback = { mediaError ->
                        invokeMediaErrorDelegate(body.callId, mediaError)
                    })
                }
                is MediaDisable -> {
                    // Same teardown as cleanup, but keyed by the media id carried on the action.
                    media.disableMedia(callId = body.id, callback = { mediaError ->
                        invokeMediaErrorDelegate(body.id, mediaError)
                    })
                }
                is Mute -> {
                    // The client's callback value, error or null, goes straight to the caller's
                    // meta callback.
                    media.mute(id = body.id, callback = { mediaError ->
                        dispatchActionMetaCallback(mediaError)
                    })
                }
                is Unmute -> {
                    // As with mute, the caller receives the error or null from the client.
                    media.unmute(id = body.id, callback = { mediaError ->
                        dispatchActionMetaCallback(mediaError)
                    })
                }
                is EnableNoiseSuppression -> {
                    // Unlike the automatic enabling during call setup, an explicit request reports
                    // its outcome to the caller's callback, not to the delegate.
                    media.enableNoiseSuppression(callId = body.id, callback = { mediaError ->
                        dispatchActionMetaCallback(mediaError)
                    })
                }
                is DisableNoiseSuppression -> {
                    // Disabling noise suppression reports its outcome to the caller in the same
                    // way.
                    media.disableNoiseSuppression(callId = body.id, callback = { mediaError ->
                        dispatchActionMetaCallback(mediaError)
                    })
                }
                is MediaConnectionStateUpdate -> {
                    // State updates for ids with no call in the store are ignored; the replay in
                    // the inbound branch exists because of this.
                    val call = (store.getState(CallReducer::class) as CallState).calls[body.id]

                    if (call != null) {
                        val config = store.getState(ConfigReducer::class) as ConfigState
                        val reconnectMediaEnabled = config.autoReconnectMedia
                        // Only Disconnected triggers any action here; every other state has no
                        // effect in this middleware.
                        if (body.state == MediaConnectionState.Disconnected) {
                            if (reconnectMediaEnabled) {
                                // With auto-reconnect enabled, a CallReconnectionRetry is
                                // scheduled through a TimeoutAction with 3000, instead of failing
                                // immediately.
                                store.dispatch(Action(TimeoutAction(CallReconnectionRetry(call.id), 3000)))
                            } else {
                                // With auto-reconnect disabled, the call fails at once, and the
                                // CallReconnectFailure branch below turns that into a cleanup.
                                store.dispatch(Action(CallReconnectFailure(callId = call.id)))
                            }
                        }
                    }
                }
                is CallReconnectFailure -> {
                    // Each reconnect failure becomes a CallCleanup, which comes back through this
                    // middleware and disables the call's media.
                    store.dispatch(Action(CallCleanup(callId = body.callId)))

                }
            }
            // The value from next is returned unchanged, however the side effects above turned
            // out.
            result
        }
    }
}

/**
 * Fetches a conversation by cid, then dispatches a name update for the call with the given rtcId.
 */
private fun callConversationUpdate(store: Store, cid: String, rtcId: String?) {
    val getConversation = GetConversationRequest(cid)
    store.dispatch(Action(getConversation, meta = ActionMeta(callback = { conversation ->
        if (conversation is GetConversation && rtcId != null) {
            store.dispatch(
                Action(
                    CallConversationUpdate(
                        rtcId = rtcId,
                        name = conversation.name
                    )
                )
            )
        }
    })))
}
