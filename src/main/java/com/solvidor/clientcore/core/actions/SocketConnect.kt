/*
 * Connect action holding a token and optional session id, and printing both through
 * toMaskedString.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

data class SocketConnect(val token: String, val sessionId: String?): SocketActions {
    override fun toString(): String =
        this.toMaskedString(mapOf(
            "token" to token, "sessionId" to sessionId.toString()
        ))
}
