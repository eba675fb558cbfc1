/*
 * Watches the session state. When the socket is connected with a session id different from the
 * last one recorded, it cleans up the reducers and re-requests conversations for invites whose
 * member state is still None. The last id is kept in a shared Ref so it survives between updates.
 * Any update while not connected clears it, so reconnecting triggers cleanup even with the same
 * id.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.core.reducers.cleanupReducers
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import kotlin.jvm.internal.Ref

internal class SessionChangeHandler(
    private val api: VoiceAPIImpl,
    private val cachedSessionId: Ref.ObjectRef<String?>,
) : () -> Unit {

    override fun invoke() {
        val store = api.store
        val sessionState = store.getState(SessionReducer::class) as SessionState
        val status = sessionState.sessionStatus.value
        val currentSessionId = status.id

        if (sessionState.connectionStatus.state != SocketConnectionStatus.Connected) {
            cachedSessionId.element = null
        } else if (currentSessionId != null && currentSessionId != cachedSessionId.element) {
            // Cleanup runs first, so the invites read below are the ones still in the store after
            // it.
            api.store.cleanupReducers()
            // Re-request conversations for invites that have not been answered yet
            (api.store.getState(InviteReducer::class) as InviteState).invites
                .filter { (_, value) -> value.memberState.value == CoreMemberState.None }
                .forEach { (_, value) ->
                    api.store.dispatch(
                        Action(
                            GetConversationRequest(value.conversationId),
                            ActionMeta(entityId = value.rtcId),
                        ),
                    )
                }
        }
        // Recorded on every connected update so the same session id does not trigger cleanup again.
        if (sessionState.connectionStatus.state == SocketConnectionStatus.Connected) cachedSessionId.element = status.id
    }
}
