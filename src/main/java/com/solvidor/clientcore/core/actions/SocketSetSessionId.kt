/*
 * Internal socket action holding only a session id, whose toString also goes through
 * toMaskedString.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

internal data class SocketSetSessionId(
    val sessionId: String
) : SocketActions {
    override fun toString() = toMaskedString(mapOf("sessionId" to sessionId))
}
