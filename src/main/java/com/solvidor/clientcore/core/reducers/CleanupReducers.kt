package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.InviteCleanup
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/**
 * Each filter is skipped when null; otherwise the leg or conversation it names is left untouched
 * and everything else is eligible for cleanup.
 */
fun Store.cleanupReducers(filteredLegId: String? = null, filteredConversationId: String? = null) {
    // INVITE CLEANUP
    // Cleanup any invite reducers that have a hangupReceived flag
    val invites = getState(InviteReducer::class) as InviteState
    // filter builds a new map first, so the loop never iterates the live state map while
    // dispatching.
    invites.invites
        .filter { filteredLegId == null || it.value.rtcId != filteredLegId }
        .forEach {
            if (it.value.hangupReceived) {
                dispatch(Action(InviteCleanup(it.key)))
            }
        }

    // CALL CLEANUP
    // First remove any call pointer (conversation id <> call id) associated with the call we are cleaning up
    // Note that the submitted conversationId maybe null at this point if its the call that was ringing, so we may
    // still have a pointer to that call that we want to remove.
    val calls = getState(CallReducer::class) as CallState
    // A pointer is skipped if its call id matches filteredLegId or its conversation id matches
    // filteredConversationId.
    calls.conversationIdToCallId
        .filter {
            (filteredLegId == null || it.value != filteredLegId)
                    && (filteredConversationId == null || filteredConversationId != it.key)
        }
        // Then clean up any call whose leg has completed
        .forEach {
            // A pointer to a call missing from calls yields null and is never cleaned up.
            if (calls.calls[it.value]?.legState?.value is LegState.Completed) {
                dispatch(Action(CallCleanup(it.value)))
            }
        }
}
