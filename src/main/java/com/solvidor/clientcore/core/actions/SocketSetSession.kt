/*
 * Socket action carrying a session id and token; its toString passes both to toMaskedString rather
 * than printing them raw.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

data class SocketSetSession(
    val sessionId: String,
    val token: String
) : SocketActions {
    override fun toString() = toMaskedString(
        mapOf(
            "token" to token,
            "sessionId" to sessionId
        )
    )
}
