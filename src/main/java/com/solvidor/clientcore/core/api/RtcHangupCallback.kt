/*
 * Reports a hangup with the RTCHangup quality and the reason in the shared reference, read at
 * invoke time rather than at construction.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.RTCHangup
import kotlin.jvm.internal.Ref

internal class RtcHangupCallback(private val hangup: RTCHangup, private val reason: Ref.ObjectRef<HangupReason>) :
    (VoiceClientListener, String) -> Unit {

    override fun invoke(listener: VoiceClientListener, cid: String) {
        listener.onCallHangup(cid, hangup.quality, reason.element)
    }
}
