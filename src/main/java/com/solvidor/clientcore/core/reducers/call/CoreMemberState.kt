/*
 * Describes a member's standing in a call: none, knocking under an id, or invited, joined or left
 * with a cid and mid. The conversationName field is a mutable var.
 */
package com.solvidor.clientcore.core.reducers.call

sealed interface CoreMemberState {

    object None : CoreMemberState

    data class Knocking(val id: String) : CoreMemberState

    data class Invited(override val cid: String, override val mid: String, override var conversationName: String? = null) :
        CoreMemberStateWithCid

    /**
     * Left also carries an optional reasonCode and a mutable localReject flag that defaults to
     * false.
     */
    data class Left(override val cid: String, override val mid: String, override var conversationName: String? = null, val reasonCode: String? = null, var localReject: Boolean = false) :
        CoreMemberStateWithCid

    data class Joined(override val cid: String, override val mid: String, override var conversationName: String? = null) :
        CoreMemberStateWithCid
}
