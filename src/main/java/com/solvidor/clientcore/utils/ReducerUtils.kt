/*
 * Reads the signed-in user from the session reducer's state and reports a missing active session
 * through the caller's callback instead of throwing.
 */
package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.SessionUser
import com.solvidor.clientcore.redux.Store

internal fun <T> getSessionUserOrError(store: Store, callback: (Exception?, T?) -> Unit): SessionUser? {
    (store.getState(SessionReducer::class).sessionStatus.value as? SessionStatus.Active)?.let {
        return it.user
    } ?: invokeCallbackWithError(SessionNoActiveSessionError(), callback)
    return null
}

/**
 * Adapter for one-argument callbacks that drops the value slot.
 */
internal fun getSessionUserOrError(store: Store, callback: (Exception?) -> Unit): SessionUser? =
    getSessionUserOrError<Any?>(store) { e, _ -> callback(e) }
