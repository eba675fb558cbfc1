/*
 * Callback for the timed conversation request. On an HTTP client, CS or authorization error, it
 * dispatches InviteReconcile for the invite, but only if that invite in the captured InviteState
 * still has member state None. Any other action, or an invite that is missing or in another state,
 * is ignored.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.api.errors.AuthorizationError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action

internal class InviteTimeoutHandler(
    private val state: InviteState,
    private val invite: Invite,
    private val api: VoiceAPIImpl,
) : (Any?) -> Unit {

    override fun invoke(action: Any?) {
        if (action is HTTPClientError || action is CSError || action is AuthorizationError) {
            val storeInvite = state.invites[invite.rtcId]
            if (storeInvite?.memberState?.value == CoreMemberState.None) {
                api.store.dispatch(Action(InviteReconcile(invite.rtcId)))
            }
        }
    }
}
