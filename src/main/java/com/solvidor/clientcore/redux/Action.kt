/*
 * Pairs an Actionable body with metadata, and fromException turns a failure into an ErrorReport
 * action that keeps a copy of the source action's meta.
 */
package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.actions.ErrorReport

class Action<T : Actionable>(val body: T, val meta: ActionMeta = ActionMeta()) {
    constructor(body: T) : this(body, ActionMeta())

    companion object {
        internal fun fromException(e: Exception, src: Action<*>) =
            Action(body = ErrorReport(e, src), meta = src.meta.copy())
    }
}
