/*
 * Passes a leg status to the listener; status must name a LegStatus constant, or valueOf throws.
 */
package com.solvidor.clientcore.core.api

internal class LegStatusUpdateCallback(private val legId: String, private val status: String) :
    (VoiceClientListener, String) -> Unit {

    override fun invoke(listener: VoiceClientListener, cid: String) {
        listener.onLegStatusUpdate(cid, legId, LegStatus.valueOf(status))
    }
}
