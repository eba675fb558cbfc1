/*
 * Store listener that forwards media events to the public listener. Each time it runs, it looks
 * only at the event of the most recently modified call, reporting a MediaErrorEvent as a call
 * media error and an RTCStatsUpdate as a stats update.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.api.errors.toSolvidorError
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.core.reducers.call.MediaEventState

internal class MediaEventNotifier(private val voiceApi: VoiceAPIImpl):()->Unit {

    override fun invoke() {
        val mediaEventState = voiceApi.store.getState(MediaEventReducer::class) as MediaEventState
        mediaEventState.lastModified?.let { callId ->
            val event: MediaEvent? = mediaEventState.mediaEvents[callId]
            // Other event types, a missing event or a null _listener produce no notification.
            if (event is MediaErrorEvent) {
                voiceApi._listener?.onCallMediaError(callId, event.error.toSolvidorError())
            } else if (event is RTCStatsUpdate) {
                voiceApi._listener?.onRtcStatsUpdate(event.rtcStats, callId)
            }
        }
    }
}
