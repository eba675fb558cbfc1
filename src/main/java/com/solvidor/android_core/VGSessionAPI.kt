/*
 * Declares session create, refresh and delete, each both as a suspending call and as a callback
 * call reporting an error or a result.
 */
package com.solvidor.android_core

interface VGSessionAPI {
    suspend fun createSession(token: String): String
    suspend fun createSession(token: String, sessionId: String?) : String

    /**
     * Passes a null session id to the callback form that takes a session id.
     */
    fun createSession(token: String, callback: (error: Exception?, sessionId: String?) -> Unit) = createSession(token, null, callback)
    fun createSession(token: String, sessionId: String?, callback: (error: Exception?, sessionId: String?) -> Unit)

    suspend fun refreshSession(token: String)
    fun refreshSession(token: String, callback: (error: Exception?) -> Unit)

    suspend fun deleteSession()
    fun deleteSession(callback: (error: Exception?) -> Unit)
}
