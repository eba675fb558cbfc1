/*
 * Passes a DTMF update for one leg to the listener, with the call id supplied when invoked.
 */
package com.solvidor.clientcore.core.api

internal class DtmfUpdateCallback(private val legId: String, private val digits: String) :
    (VoiceClientListener, String) -> Unit {

    override fun invoke(listener: VoiceClientListener, cid: String) {
        listener.onDTMFUpdate(cid, legId, digits)
    }
}
