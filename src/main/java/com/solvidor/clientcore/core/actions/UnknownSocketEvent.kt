/*
 * Actionable that carries a socket event string in its event field.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

data class UnknownSocketEvent(
    val event: String
) : Actionable
