/*
 * Drives CoreClientWithMedia against VoiceBackendStandIn on loopback: it opens a session, places a
 * server call to a number and hangs it up. Every core call is submitted to one single-thread
 * executor. Each result crosses back to the test thread through a CompletableFuture read with a 15
 * second limit, so a lost callback fails the test instead of hanging it. ConnectingMedia answers
 * each media request at once, and the listener collects leg statuses and the hangup reason for the
 * final checks, made against both the core and the leg record the backend kept.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.voice.VoiceBackendStandIn
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A server call placed by the SDK's core against the voice stand-in. The device media engine is
 * absent, so a media client that connects as soon as the answer is applied stands in for it.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK doesn't need the app's own start; the app is not in the build yet
@Config(application = android.app.Application::class)
class ServerCallStandInTest {
    /**
     * Started before each test and stopped after it, so every test has its own backend and URLs.
     */
    private lateinit var standIn: VoiceBackendStandIn

    private class ConnectingMedia : MediaClient {
        override var delegate: MediaClientDelegate? = null
        /**
         * Per-call state, read back by getMediaConnectionState; an id with no entry gives Unknown.
         */
        private val states = mutableMapOf<String, MediaConnectionState>()
        /**
         * Hands a fixed offer SDP to the core at once, together with a callback that records the
         * call as New once the core names its id.
         */
        override fun enableMediaOutbound(closure: (Exception?, String?, (String) -> Unit) -> Unit) =
            closure(null, "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=setup:actpass\r\n") { states[it] = MediaConnectionState.New }
        /**
         * Returns the offer unchanged as the answer.
         */
        override fun enableMediaInbound(rtcId: String, offerSDP: String, closure: (Exception?, String?) -> Unit) = closure(null, offerSDP)
        /**
         * Reports success before marking the call Connected. It then tells the delegate from
         * another thread after 100 ms, so the connection event arrives after processAnswer has
         * returned and off the calling thread.
         */
        override fun processAnswer(callId: String, answer: String, callback: (MediaClientError?) -> Unit) {
            callback(null)
            states[callId] = MediaConnectionState.Connected
            Thread { Thread.sleep(100); delegate?.onConnectionChange(callId, MediaConnectionState.Connected) }.start()
        }
        /**
         * Marks the call Closed, which getMediaConnectionState then reports.
         */
        override fun disableMedia(callId: String, callback: (MediaClientError?) -> Unit) { states[callId] = MediaConnectionState.Closed; callback(null) }
        /**
         * This control and the ones below it succeed at once and change no state.
         */
        override fun mute(id: String, callback: (MediaClientError?) -> Unit) = callback(null)
        override fun unmute(id: String, callback: (MediaClientError?) -> Unit) = callback(null)
        override fun enableNoiseSuppression(callId: String, callback: (MediaClientError?) -> Unit) = callback(null)
        override fun disableNoiseSuppression(callId: String, callback: (MediaClientError?) -> Unit) = callback(null)
        override fun enableRtcStatsCollection(id: String, interval: Number, closure: (MediaClientError?) -> Unit) = closure(null)
        override fun getMediaConnectionState(id: String) = states[id] ?: MediaConnectionState.Unknown
    }

    @Before
    fun start() {
        standIn = VoiceBackendStandIn(0).start()
    }

    @After
    fun stop() {
        standIn.stop()
    }

    @Test
    fun `a server call rings the number, is answered and hangs up`() {
        // One thread runs all core work; the test thread only submits work and waits.
        val executor = Executors.newSingleThreadExecutor()
        val core: CoreClientWithMedia = initialiseCore(LoggerAdapter(LoggingLevel.Error, emptyList(), true), ConnectingMedia(), executor, "test")
        // The instance is not kept. The test relies on building it to point the core at the
        // backend's URLs, with stats telemetry off.
        VGConfigImpl(core, executor, "test", VGClientInitConfig().apply {
            apiUrl = standIn.apiUrl
            websocketUrl = standIn.websocketUrl
            rtcStatsTelemetry = false
        })
        // Listener callbacks and the final read can run on different threads, so both go through
        // synchronized(statuses).
        val statuses = mutableListOf<LegStatus>()
        val hangup = CompletableFuture<HangupReason>()
        core.setVoiceListener(object : VoiceClientListener {
            override fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) { synchronized(statuses) { statuses += status } }
            override fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) { hangup.complete(reason) }
            override fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType) {}
            override fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason) {}
        })

        val session = CompletableFuture<String?>()
        // The token has the voice-driver-7- form that the backend accepts, with a random tail so
        // each run sends a new one. An error completes the future exceptionally, and get()
        // rethrows it.
        executor.submit { core.createSession("voice-driver-7-${UUID.randomUUID()}", null) { e, id -> if (e != null) session.completeExceptionally(e) else session.complete(id) } }
        session.get(15, TimeUnit.SECONDS)

        val call = CompletableFuture<String?>()
        executor.submit { core.serverCall(mapOf("to" to "+33123456789")) { e, id -> if (e != null) call.completeExceptionally(e) else call.complete(id) } }
        val callId = call.get(15, TimeUnit.SECONDS)!!
        // The backend's leg record for this call id keeps the number passed as "to".
        assertEquals("+33123456789", standIn.leg(callId)!!.number)

        val hungUp = CompletableFuture<Exception?>()
        // The callback receives null on success, which is checked next.
        executor.submit { core.hangupCall(callId) { hungUp.complete(it) } }
        assertNull(hungUp.get(15, TimeUnit.SECONDS))
        assertEquals(HangupReason.localHangup, hangup.get(15, TimeUnit.SECONDS))
        assertEquals("completed", standIn.leg(callId)!!.status)
        // Only the first two statuses are compared, so statuses reported after the answer don't
        // break the test.
        assertEquals(listOf(LegStatus.ringing, LegStatus.answered), synchronized(statuses) { statuses.take(2) })
    }
}
