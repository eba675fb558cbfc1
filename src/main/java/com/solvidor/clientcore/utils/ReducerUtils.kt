package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.SessionUser
import com.solvidor.clientcore.redux.Store

/**
 * Returns the user only while the session is Active. Otherwise it reports
 * SessionNoActiveSessionError through the callback and returns null, so callers must stop on null.
 */
internal fun <T> Store.getSessionUserOrError(callback: (Exception, T?) -> Unit): SessionUser? {
    (getState<SessionReducer>().sessionStatus.value as? SessionStatus.Active)?.let {
        return it.user
    } ?: SessionNoActiveSessionError().invokeCallbackWithError(callback)
    return null
}

/**
 * Adapts a one-argument error callback.
 */
internal fun Store.getSessionUserOrError(callback: (Exception) -> Unit): SessionUser? =
    getSessionUserOrError<Any?> { e, _ -> callback(e) }
