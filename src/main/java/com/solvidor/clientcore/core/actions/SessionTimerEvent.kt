/*
 * Actionable that carries another Action as originalAction; unlike the socket events, it is not
 * serializable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable

data class SessionTimerEvent(
    val originalAction: Action<*>
) : Actionable
