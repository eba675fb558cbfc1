/*
 * Action body that pairs a socket event with a cid and an integer id.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.redux.Actionable

internal data class BufferedSocketEvent(val event: SocketEvent, val cid: String, val id: Int) : Actionable
