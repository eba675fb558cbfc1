/*
 * Internal action that pairs a callback Actionable with an Int delay.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

internal data class TimeoutAction(
    val callbackAction: Actionable,
    val delay: Int
) : Actionable
