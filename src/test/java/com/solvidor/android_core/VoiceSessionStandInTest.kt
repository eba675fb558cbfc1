/*
 * Opens sessions through VGSessionImpl against VoiceBackendStandIn and checks both sides: the
 * session id returned to the caller and the session the backend records. A token of the form
 * voice-driver-7-<uuid> opens one session for user driver-7. Any other token ends in a VGError,
 * with no session recorded.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.logging.LoggerAdapter
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.voice.VoiceBackendStandIn
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Sessions opened by the SDK's own core (HTTP and socket.io clients, store) against the voice
 * stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK doesn't need the app's own start; the app is not in the build yet
@Config(application = android.app.Application::class)
class VoiceSessionStandInTest {
    private lateinit var standIn: VoiceBackendStandIn

    @Before
    fun start() {
        standIn = VoiceBackendStandIn(0).start()
    }

    @After
    fun stop() {
        standIn.stop()
    }

    /**
     * Each call builds its own executor and core. The VGConfigImpl instance is dropped; the test
     * relies on building it to point the core at the backend's URLs before VGSessionImpl uses that
     * core.
     */
    private fun sessionApi(): VGSessionAPI {
        val executor = Executors.newSingleThreadExecutor()
        val core = initialiseCore(LoggerAdapter(LoggingLevel.Error, emptyList(), true), executor, "test")
        val config = VGClientInitConfig().apply {
            apiUrl = standIn.apiUrl
            websocketUrl = standIn.websocketUrl
        }
        VGConfigImpl(core, executor, "test", config)
        return VGSessionImpl(core, executor)
    }

    @Test
    fun `a voice token from the delivery backend opens a session`() = runBlocking {
        val sessionId = withTimeout(15_000) { sessionApi().createSession("voice-driver-7-${UUID.randomUUID()}") }

        // single() also fails if no session, or more than one, is open.
        val open = standIn.openSessions().single()
        assertEquals(open.id, sessionId)
        assertEquals("driver-7", open.userId)
    }

    @Test
    fun `any other token is refused`() = runBlocking {
        // runCatching keeps the error for the checks below. A timeout would surface as
        // TimeoutCancellationException and fail the VGError check.
        val error = runCatching {
            withTimeout(15_000) { sessionApi().createSession("not-a-voice-token") }
        }.exceptionOrNull()

        assertTrue(error is VGError)
        assertEquals("session:error:invalid-token", (error as VGError).code)
        assertTrue(standIn.openSessions().isEmpty())
    }
}
