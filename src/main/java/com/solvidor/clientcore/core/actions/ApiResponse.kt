package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * A decoded REST response; the HTTP middleware dispatches it as an action body.
 */
interface ApiResponse : Actionable
