/*
 * Voice call operations for the app: serverCall starts a call from an optional context map and
 * reports its call id, and every other operation acts on an existing call id.
 */
package com.solvidor.voice.api

/**
 * Voice calls. The callback forms run on the SDK's executor; the suspend forms throw the error
 * instead.
 */
interface VGVoiceAPI {
    fun serverCall(context: Map<String, Any>?, callback: (error: Exception?, callId: String?) -> Unit)

    fun answer(callId: String, callback: (error: Exception?) -> Unit)
    fun reject(callId: String, callback: (error: Exception?) -> Unit)
    fun hangup(callId: String, callback: (error: Exception?) -> Unit)
    /**
     * Suspend form of hangup: returns once the callback form reports a null error, and throws the
     * reported error otherwise.
     */
    suspend fun hangup(callId: String)
    fun mute(callId: String, callback: (error: Exception?) -> Unit)
    fun unmute(callId: String, callback: (error: Exception?) -> Unit)
    fun enableEarmuff(callId: String, callback: (error: Exception?) -> Unit)
    fun disableEarmuff(callId: String, callback: (error: Exception?) -> Unit)
    fun enableNoiseSuppression(callId: String, callback: (error: Exception?) -> Unit)
    fun disableNoiseSuppression(callId: String, callback: (error: Exception?) -> Unit)
}
