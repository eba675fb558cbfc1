/*
 * Action interface whose event name defaults to an empty string and whose encoded payload defaults
 * to an empty map.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

interface SocketEmitAction : Actionable {
    fun eventName(): String = ""
    fun encode(): Map<String, String> = mapOf()
}
