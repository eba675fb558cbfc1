/*
 * Action body that holds a function and the value to call it with.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.redux.Actionable

internal data class CallbackAction(val fn: (Any?) -> Unit, val value: Any?): Actionable
