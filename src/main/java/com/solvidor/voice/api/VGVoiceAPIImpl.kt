/*
 * Implements the voice API by moving every call onto the executor, so the calling thread only
 * submits work. serverCall submits a lambda, while the one-id calls submit a
 * DeferredVoiceCallAction whose code picks a companion run method. That method calls the matching
 * core method and passes the core's error through toVGError before the caller's callback sees it.
 * The suspend hangup is built on the callback hangup, so both take the same path.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGError
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.api.errors.SolvidorError
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs each voice call on the executor and hands the core's result to the callback, a core
 * SolvidorError wrapped in VGError. The one-id calls are deferred through [DeferredVoiceCallAction], whose type code
 * picks the call.
 */
@InternalSolvidorAPI
class VGVoiceAPIImpl(
    private val core: CoreClientWithMedia,
    private val voiceCallbackAPI: VGVoiceCallbackAPIImpl,
    private val executor: ExecutorService
) : VGVoiceAPI {

    /**
     * The core reports the error and call id together; only the error is converted, and the call
     * id passes through as is.
     */
    override fun serverCall(context: Map<String, Any>?, callback: (Exception?, String?) -> Unit) {
        executor.submit {
            core.serverCall(context) { error, callId -> callback(error.toVGError(), callId) }
        }
    }

    override fun answer(callId: String, callback: (Exception?) -> Unit) {
        // Code 0 makes DeferredVoiceCallAction call runAnswer once the executor runs it.
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 0))
    }

    override fun reject(callId: String, callback: (Exception?) -> Unit) {
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 1))
    }

    override fun hangup(callId: String, callback: (Exception?) -> Unit) {
        // Code 2 routes to runHangup; the suspend hangup below also goes through here.
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 2))
    }

    /**
     * Suspends until the executor has run runHangup and the core has called back; a null error
     * resumes with Unit, and any other error is thrown into the caller.
     */
    override suspend fun hangup(callId: String) {
        suspendCoroutine { cont ->
            hangup(callId) {
                if (it != null) cont.resumeWithException(it) else cont.resume(Unit)
            }
        }
    }

    override fun mute(callId: String, callback: (Exception?) -> Unit) {
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 3))
    }

    override fun unmute(callId: String, callback: (Exception?) -> Unit) {
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 4))
    }

    override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 5))
    }

    override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 6))
    }

    override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 7))
    }

    override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        // Code 8 matches no case, so DeferredVoiceCallAction's default branch runs
        // runDisableNoiseSuppression.
        executor.submit(DeferredVoiceCallAction(this, callId, callback, 8))
    }

    /**
     * The bodies [DeferredVoiceCallAction] runs, one per type code.
     */
    companion object {
        /**
         * Only a core SolvidorError is wrapped in VGError; null stays null, so success reaches the
         * callback as null, and any other exception passes unchanged.
         */
        private fun Exception?.toVGError(): Exception? = if (this is SolvidorError) VGError(this) else this

        /**
         * Static so that the Java DeferredVoiceCallAction can call it as VGVoiceAPIImpl.runAnswer;
         * it reaches the private core through the api argument.
         */
        @JvmStatic
        fun runAnswer(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.answerCall(callId) { callback(it.toVGError()) }

        /**
         * Same shape as runAnswer, for code 1; each of the nine run methods calls one core method
         * and converts its error.
         */
        @JvmStatic
        fun runReject(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.rejectCall(callId) { callback(it.toVGError()) }

        @JvmStatic
        fun runHangup(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.hangupCall(callId) { callback(it.toVGError()) }

        @JvmStatic
        fun runMute(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.mute(callId) { callback(it.toVGError()) }

        @JvmStatic
        fun runUnmute(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.unmute(callId) { callback(it.toVGError()) }

        @JvmStatic
        fun runEnableEarmuff(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.enableEarmuff(callId) { callback(it.toVGError()) }

        @JvmStatic
        fun runDisableEarmuff(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.disableEarmuff(callId) { callback(it.toVGError()) }

        @JvmStatic
        fun runEnableNoiseSuppression(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.enableNoiseSuppression(callId) { callback(it.toVGError()) }

        @JvmStatic
        fun runDisableNoiseSuppression(api: VGVoiceAPIImpl, callId: String, callback: (Exception?) -> Unit) =
            api.core.disableNoiseSuppression(callId) { callback(it.toVGError()) }
    }
}
