/*
 * Handles the member lookup made while reconnecting a call leg: a joined member triggers a
 * CallReconnect action for that leg, while any other member state or a non-member result reports
 * an error to the callback.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.actions.GetMember
import com.solvidor.clientcore.core.api.errors.MemberNotInConversation
import com.solvidor.clientcore.core.api.errors.NoConversationFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.MemberState
import com.solvidor.clientcore.redux.Action

internal class CallDetailsReconnectHandler(
    private val voiceApi: VoiceAPIImpl,
    private val legId: String,
    private val legResponse: Any?,
    private val callback: (Exception?) -> Unit
):(Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 is GetMember) {
            when (p1.state) {
                MemberState.JOINED -> {
                    // legResponse must be a GetLeg here or the cast throws; its conversation_id
                    // and the member's id tell the reconnect which conversation and member to use.
                    voiceApi.store.dispatch(Action(CallReconnect(
                        callId = legId,
                        from = p1.id,
                        conversationId = (legResponse as GetLeg).conversation_id
                    )))
                }

                else -> {
                    invokeCallbackWithError(MemberNotInConversation(), callback)
                }
            }
        } else {
            // Only this branch dispatches CallCleanup for the leg; a member that exists but has
            // not joined gets the error with no cleanup.
            invokeCallbackWithError(NoConversationFound(), callback)
            voiceApi.store.dispatch(
                Action(
                    CallCleanup(legId)
                )
            )
        }
    }
}
