/*
 * Declares call-event callbacks whose default bodies do nothing, so an implementer overrides only
 * the callbacks it needs and may ignore the rest.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.RTCHangup

interface RTCEventListener {

    fun onRTCAnswered() { }

    fun onRTCAnswer() { }

    fun onRTCTransfer(conversationId: String, legId: String) { }

    fun onRTCHangup(
        conversationId: String,
        legId: String?,
        hangup: RTCHangup
    ) { }

    fun onLegStatusUpdate(
        conversationId: String?,
        legId: String,
        fromUserId: String,
        status: String
    ) { }
}
