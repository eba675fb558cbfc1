package com.solvidor.clientcore.core.reducers.call

/**
 * A member state tied to a conversation: its cid, the member id and the conversation's name once
 * known.
 */
internal sealed interface CoreMemberStateWithCid : CoreMemberState {
    val cid: String
    val mid: String
    var conversationName: String?
}
