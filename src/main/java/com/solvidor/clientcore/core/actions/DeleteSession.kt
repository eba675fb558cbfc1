package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * Clears the session's token and status.
 */
object DeleteSession : Actionable
