package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.utils.StateTransition

/**
 * One call keyed in InviteState by its call id. The var fields start false or zero and are changed
 * after creation as hangup, answer, join and kick results arrive.
 */
data class Invite(
    val from: ChannelEndpoint,
    val rtcId: String,
    val memberId: String,
    val conversationId: String,
    val offer: String?,
    var memberState: StateTransition<CoreMemberState> = StateTransition.Resolved(CoreMemberState.None),
    val isSocketInvite: Boolean, //true for socket and false for Push
    var hangupReceived: Boolean = false, //hangup event received
    var FS_SIP_Code: Int = 0,
    var rtcAnswerResponseReceived: Boolean = false, //rtc answer response received
    var memberJoinedReceived: Boolean = false, //member joined event received
    var kickResponseReceived: Boolean = false
)
