/*
 * Turns remote socket events held in the store into typed calls on an EventListener. onEvent
 * subscribes to RemoteEventReducer state, and when its StoredSubscription runs it reads which
 * buffer was last modified, takes that buffer's local head event and passes it to
 * invokeEventListener. invokeEventListener picks the listener method from the event's concrete
 * type and maps the event's fields onto that method's arguments.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AudioDTMFEvent
import com.solvidor.clientcore.core.actions.AudioEarmuffOffEvent
import com.solvidor.clientcore.core.actions.AudioEarmuffOnEvent
import com.solvidor.clientcore.core.actions.AudioMuteOffEvent
import com.solvidor.clientcore.core.actions.AudioMuteOnEvent
import com.solvidor.clientcore.core.actions.AudioSayEvent
import com.solvidor.clientcore.core.actions.LegStatusUpdateEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SocketConversationEvent
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.RemoteEventState
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription

internal class EventAPIImpl(val store: Store) : EventAPI {

    /**
     * Dispatches by runtime type. A null event, or any SocketEvent subtype without a branch here,
     * is dropped silently because the when has no else.
     */
    private fun invokeEventListener(event: SocketEvent?, listener: EventListener) {
        when (event) {
            is SocketConversationEvent -> {
                listener.onConversationEvent(event.toConversationEvent())
            }
            is AudioSayEvent -> {
                listener.onAudioSay()
            }
            is LegStatusUpdateEvent -> {
                // Reported only when the embedded sender id is present; without it the leg status
                // change never reaches the listener.
                event._embedded?.from_user?.id?.let { fromUserId ->
                    listener.onLegStatusUpdate(
                        conversationId = event.cid,
                        legId = event.body.leg_id,
                        fromUserId = fromUserId,
                        status = event.body.status
                    )
                }
            }
            is AudioMuteOnEvent -> {
                // Mute on and mute off share one callback and differ only in isMuted; rtc_id is
                // passed as the leg id.
                listener.onAudioMuteUpdate(
                    conversationId = event.cid,
                    legId = event.body.rtc_id,
                    isMuted = true
                )
            }
            is AudioMuteOffEvent -> {
                listener.onAudioMuteUpdate(
                    conversationId = event.cid,
                    legId = event.body.rtc_id,
                    isMuted = false
                )
            }
            is AudioEarmuffOnEvent -> {
                // Earmuff events follow the same pattern as the mute pair, again using rtc_id as
                // legId.
                listener.onAudioEarmuffUpdate(
                    conversationId = event.cid,
                    legId = event.body.rtc_id,
                    earmuffStatus = true
                )
            }
            is AudioEarmuffOffEvent -> {
                listener.onAudioEarmuffUpdate(
                    conversationId = event.cid,
                    legId = event.body.rtc_id,
                    earmuffStatus = false
                )
            }
            is AudioDTMFEvent -> {
                // DTMF and hangup use the channel id from the body as the leg argument.
                listener.onAudioDTMFUpdate(
                    event.cid,
                    event.body.channel.id,
                    event.body.digit
                )
            }
            is RTCHangupEvent -> {
                listener.onRTCHangup(event.cid, event.body.channel.id, event.body)
            }
            is RTCTransferEvent -> {
                // A transfer whose channel id is null is skipped.
                event.body.channel.id?.let { channelId ->
                    listener.onRTCTransfer(event.cid, channelId)
                }
            }
        }
    }

    override fun onEvent(
        listener: EventListener
    ) {
        store.subscribe(RemoteEventReducer::class) {
            // Last delivered counter per buffer
            val lastModifiedBuffers = mutableMapOf<String, Int>()
            StoredSubscription {
                // Only the buffer named by lastModified is read, so the listener gets that
                // buffer's current head. If lastModified is null or names no buffer, nothing is
                // delivered. The cast throws if the reducer's state is not a RemoteEventState.
                store.getState(RemoteEventReducer::class).let {
                    (it as RemoteEventState).lastModified?.let { lastModified ->
                        it.buffers[lastModified]?.let { head ->
                            invokeEventListener(head.localHead, listener)
                            lastModifiedBuffers[lastModified] = head.localCounter
                        }
                    }
                }
            }
        }
    }
}
