/*
 * Passes a leg's mute flag to the listener, with the call id supplied when invoked.
 */
package com.solvidor.clientcore.core.api

internal class MuteUpdateCallback(private val legId: String, private val isMuted: Boolean) :
    (VoiceClientListener, String) -> Unit {

    override fun invoke(listener: VoiceClientListener, cid: String) {
        listener.onMuteUpdate(cid, legId, isMuted)
    }
}
