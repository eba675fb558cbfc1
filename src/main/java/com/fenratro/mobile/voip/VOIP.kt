package com.fenratro.mobile.voip

import android.content.Intent

import com.solvidor.android_core.VGError
import com.solvidor.voice.api.VoiceClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class VOIP {
    @JvmField
    var listener: AttachListener? = null
    @JvmField
    var voiceClient: VoiceClient? = null
    var scope: CoroutineScope? = null
    @JvmField
    var callId: String? = null
    var stopRequested = false
    // Ringing is watched only while this is set; nothing in the app sets it yet.
    @JvmField
    var shouldMonitorRinging = false
    @JvmField
    var ringingScope: CoroutineScope? = null

    companion object {
        const val RINGING_TIMEOUT_MS = 60_000L

        @JvmStatic
        fun tryToDeleteSession(voip: VOIP) {
            // A scope of its own: the callers cancel the call's scope right after asking, which
            // would cancel the deletion with it and leave the session open.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    voip.voiceClient?.deleteSession()
                }catch (e: Exception){
                    e.printStackTrace()
                }finally {
                    // Cleared even when deleteSession throws, so later calls see no client.
                    voip.voiceClient = null
                }
            }
        }
    }

    fun startCall(callParams: LinkedHashMap<String, Any>) {
        scope?.launch {
            Timber.d("TestVOIP: VOIP: launch serverCall:")
            voiceClient?.serverCall(callParams, VoipErrorListener(this@VOIP, 1))
        }
    }

    /**
     * Stops a call that still rings after RINGING_TIMEOUT_MS: one the service has not seen answered
     * since (its callStartTime) and that no stop was asked for meanwhile.
     */
    fun startRingingMonitor() {
        val ringingSince = System.currentTimeMillis()
        ringingScope?.launch {
            delay(RINGING_TIMEOUT_MS)
            val answeredAt = listener?.service?.callStartTime ?: 0L
            if (!stopRequested && answeredAt < ringingSince) {
                Timber.d("TestVOIP: VOIP: still ringing, stopCall")
                stopCall()
            }
        }
    }

    fun endCall() {
        // Cancelling the scope drops pending startCall or stopCall work before the service is told
        // to cancel.
        scope?.cancel()
        scope = null
        listener?.let {
            Timber.d("TestVOIP: VOIPService: callEnded")
            val applicationContext = it.service.applicationContext
            val intent = Intent(applicationContext, VOIPService::class.java)
            intent.action = "com.fenratro.mobile.voip.ACTION_CANCEL_CALL"
            applicationContext.startService(intent)
        }
        listener = null
    }

    fun stopCall() {
        Timber.d("TestVOIP: VOIP: stopCall: callId: $callId")
        // Set before launching, so the request is recorded before the hangup runs; with no call
        // scope left, the hangup runs in a scope of its own.
        stopRequested = true
        (scope ?: CoroutineScope(Dispatchers.IO)).launch {
            Timber.d("TestVOIP: VOIP: hangup: callId: $callId")
            // A local copy lets the null check smart-cast, since the field may change while
            // suspended.
            val callId = callId
            if (callId == null) {
                Timber.d("TestVOIP: VOIP: hangup: callId: no call id")
                tryToDeleteSession(this@VOIP)
                scope?.cancel()
                scope = null
                listener = null
                return@launch
            }
            // Only VGError is caught, and any other exception ends the coroutine before the scope
            // reset below.
            try {
                voiceClient?.hangup(callId)
                tryToDeleteSession(this@VOIP)
            } catch (exc: VGError) {
                Timber.d("TestVOIP: VOIP: stopCall: callId: ${this@VOIP.callId} hangup error: ${exc.message}")
                exc.printStackTrace()
                tryToDeleteSession(this@VOIP)
            }
            scope?.cancel()
            scope = null
            listener = null
        }
    }
}
