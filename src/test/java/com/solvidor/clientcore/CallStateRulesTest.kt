/*
 * Checks CallState's rules by feeding actions through update together with the call id they
 * concern. It covers an answered inbound call, and the connectivity of an outbound call as its
 * media state changes before and after a failed reconnect.
 */
package com.solvidor.clientcore

import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.MemberJoinInfo
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallDirection
import com.solvidor.clientcore.core.reducers.call.CallState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CallStateRulesTest {

    @Test
    fun `an answered inbound call starts joined and mapped to its conversation`() {
        // The MemberJoinInfo makes the call start joined: its leg is Started, and conversation
        // CON-1 maps to LEG-1.
        val state = CallState().update(
            CallCreate("LEG-1", PhoneChannelEndpoint("+331"), CallDirection.inbound, null, MemberJoinInfo("CON-1", "MEM-1")),
            "LEG-1"
        )

        val call = state.calls.getValue("LEG-1")
        assertEquals(LegState.Started("LEG-1"), call.legState.value)
        assertEquals("LEG-1", state.conversationIdToCallId["CON-1"])
    }

    @Test
    fun `media drives connectivity until a reconnect has failed`() {
        // No member info is given here, unlike the inbound case.
        val state = CallState().update(CallCreate("LEG-1", PhoneChannelEndpoint("+331"), CallDirection.outbound, null), "LEG-1")
        // Read once and checked again after later updates, so update has to change this call
        // object in place.
        val call = state.calls.getValue("LEG-1")

        state.update(MediaConnectionStateUpdate("LEG-1", MediaConnectionState.Disconnected), "LEG-1")
        assertTrue(call.callConnectivityState is CallConnectivityState.Reconnecting)

        // Once the reconnect has failed, a Connected media update is recorded in mediaState but
        // leaves connectivity Disconnected.
        state.update(CallReconnectFailure("LEG-1"), "LEG-1")
        state.update(MediaConnectionStateUpdate("LEG-1", MediaConnectionState.Connected), "LEG-1")

        assertEquals(CallConnectivityState.Disconnected, call.callConnectivityState)
        assertEquals(MediaConnectionState.Connected, call.mediaState)
    }
}
