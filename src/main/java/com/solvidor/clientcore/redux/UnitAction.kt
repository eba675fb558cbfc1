package com.solvidor.clientcore.redux

/**
 * The no-op action: reducers skip it by identity, so dispatching it changes no state.
 */
internal val unitAction: Action<*> = Action(object : Actionable {})
