/*
 * Passes a leg's earmuff status to the listener, with the call id supplied only when invoked.
 */
package com.solvidor.clientcore.core.api

internal class EarmuffUpdateCallback(private val legId: String, private val earmuffStatus: Boolean) :
    (VoiceClientListener, String) -> Unit {

    override fun invoke(listener: VoiceClientListener, cid: String) {
        listener.onEarmuffUpdate(cid, legId, earmuffStatus)
    }
}
