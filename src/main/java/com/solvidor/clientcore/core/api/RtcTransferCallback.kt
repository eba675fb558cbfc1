/*
 * If the id passed to invoke equals legId, the listener gets onCallTransfer; otherwise it gets
 * that leg marked answered.
 */
package com.solvidor.clientcore.core.api

internal class RtcTransferCallback(private val legId: String, private val conversationId: String) :
    (VoiceClientListener, String) -> Unit {

    override fun invoke(listener: VoiceClientListener, cid: String) {
        if (cid == legId) {
            listener.onCallTransfer(cid, conversationId)
        } else {
            listener.onLegStatusUpdate(cid, legId, LegStatus.answered)
        }
    }
}
