/*
 * Declares session success and logout callbacks with no-op defaults.
 */
package com.solvidor.clientcore.core.api

interface SessionEventListener {
    fun onSessionSuccess(sessionId: String, userId: String, userName: String) {}
    fun onSessionLogoutSuccess(sessionId: String) {}
}
