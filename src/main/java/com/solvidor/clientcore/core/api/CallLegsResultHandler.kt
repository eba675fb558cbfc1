/*
 * Turns a GetConversationLegs response into a LegsPage for the caller, merging each leg's media
 * flags with the conversation's and taking paging cursors from the prev and next links. Any other
 * result is passed on as an error.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationLegs
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import com.solvidor.clientcore.core.api.models.MediaState
import com.solvidor.clientcore.core.api.models.getCursor

internal class CallLegsResultHandler(
    private val callback: (Exception?, LegsPage?) -> Unit,
    private val conversationMedia: MediaState
):(Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (p1 !is GetConversationLegs) {
            invokeCallbackWithError(p1, callback)
        } else {
            val legs = p1._embedded.legs.map {
                var mediaState = it.media_state
                // Each merged flag is true if either side sets it; for example conversation mute
                // true with leg mute false gives mute true.
                if (mediaState != null) {
                    // Combine the leg's media flags with the conversation's media flags
                    mediaState = MediaState(
                        mute = conversationMedia.mute || mediaState.mute,
                        earmuff = conversationMedia.earmuff || mediaState.earmuff,
                        playStream  = conversationMedia.playStream || mediaState.playStream,
                        tts = conversationMedia.tts || mediaState.tts,
                        recording = conversationMedia.recording || mediaState.recording,
                        transcribing = conversationMedia.transcribing || mediaState.transcribing
                    )
                }
                // A leg with no media_state takes the conversation's flags unchanged.
                Leg(it.copy(media_state = mediaState ?: conversationMedia))
            }
            // A missing link gives a null cursor, which marks the first or last page.
            val previousCursor = p1._links.prev?.href?.getCursor()
            val nextCursor = p1._links.next?.href?.getCursor()
            callback(
                null,
                LegsPage(legs, previousCursor, nextCursor)
            )
        }
    }
}
