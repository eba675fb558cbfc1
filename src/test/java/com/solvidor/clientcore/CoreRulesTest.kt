/*
 * Runs the SDK's core client on a Robolectric JVM against two hand-written fakes and checks four
 * rules. An empty token ends session creation with an error and no connect. An unanswered session
 * times out and disconnects. An HTTP 401 reaches the caller as an authorization error. A pushed
 * message:seen event parses to null. Every test builds its client through core(), which wires in
 * the fakes and dispatches SetConfig before the call under test.
 */
package com.solvidor.clientcore

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate
import com.solvidor.clientcore.core.reducers.SetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The core client as the SDK builds it (store, middlewares, reducers), over a socket and an HTTP
 * client that only record what they are asked and answer as told.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK doesn't need the app's own start; the app is not in the build yet
@Config(application = android.app.Application::class)
class CoreRulesTest {

    /**
     * Counts connect and disconnect calls and keeps the verify-timer callback instead of running a
     * timer; its other calls do nothing.
     */
    private class RecordingSocket : SocketClient {
        override var delegate: SocketClientDelegate? = null
        var connects = 0
        var disconnects = 0
        var timer: (() -> Unit)? = null
        override fun connect(host: String, path: String, reconnectionAttempts: Number, reconnectionDelay: Number,
                             randomizationFactor: Number, token: String, sessionId: String?, query: String) { connects++ }
        override fun disconnect() { disconnects++ }
        /**
         * Never calls its callback, so nothing the client emits gets an answer, and a new session
         * stays open until the timeout test fires the timer.
         */
        override fun emit(type: String, msg: Map<String, Any>?, callback: (Exception?, String?) -> Unit) {}
        override fun setConnectParamsSocketConfig(sessionId: String, token: String) {}
        override fun setSocketSessionId(sessionId: String) {}
        override fun setSocketToken(token: String) {}
        /**
         * Keeps only the latest callback; the timeout test runs it by hand, so no real time
         * passes.
         */
        override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) { timer = callback }
    }

    /**
     * Answers every request with the same status and body, and records each URL in call order.
     */
    private class AnsweringHttp(private val status: Int, private val body: String?) : HTTPClient {
        val urls = mutableListOf<String>()
        override fun request(verb: HTTPClient.HTTPMethod, url: String, headers: Map<String, String>, body: String?,
                             callback: (HTTPClientError?, HTTPClientResponse?) -> Unit) {
            urls += url
            // The callback runs before request returns, so a test can assert right after its call
            // without waiting.
            callback(null, HTTPClientResponse(status, this.body))
        }
    }

    /**
     * JUnit 4 makes a new test-class instance for each test method, so the counters and the timer
     * start empty in every test.
     */
    private val socket = RecordingSocket()

    private fun core(http: HTTPClient = AnsweringHttp(200, "{}")) = CoreClient.Builder()
        .logger(LoggerAdapter(LoggingLevel.Error, emptyList(), disableInternalLogger = true))
        .socket(socket)
        .http(http)
        .build()
        .apply {
            dispatch(SetConfig("ws://voice.test", "/v2/rtc", "http://voice.test", false, "android", "35", "test", false, false, false))
        }

    @Test
    fun `an empty token fails the session without connecting`() {
        var error: Exception? = null
        core().createSession("", null) { e, _ -> error = e }

        assertEquals(0, socket.connects)
        assertEquals("session:error:empty-token", (error as SolvidorError).code)
        assertEquals(SolvidorErrorType.SESSION_ERROR, (error as SolvidorError).type)
    }

    @Test
    fun `a session left unanswered times out and drops the socket`() {
        var error: Exception? = null
        // Starts non-null so that assertNull below proves the callback ran and passed a null id.
        var sessionId: String? = "unset"
        core().createSession("token", null) { e, id -> error = e; sessionId = id }
        assertEquals(1, socket.connects)

        // The !! fails the test if creating the session never started the verify timer.
        socket.timer!!.invoke()

        assertEquals("session:error:timeout", (error as SolvidorError).code)
        assertNull(sessionId)
        assertEquals(1, socket.disconnects)
    }

    @Test
    fun `a 401 answer reaches the caller as an authorization error`() {
        val http = AnsweringHttp(401, "denied")
        var error: Exception? = null
        core(http).getConversation("CON-1") { e, _ -> error = e }

        assertEquals("http://voice.test/v0.3/conversations/CON-1", http.urls.single())
        assertEquals(SolvidorErrorType.INTERNAL_ERROR, (error as SolvidorError).type)
        assertEquals("internal:auth:authorization_error", (error as SolvidorError).code)
    }

    @Test
    fun `a pushed conversation event of a type with no class of its own is not parsed`() {
        val seen = """{"event_type":"message:seen","id":5,"timestamp":"2024-05-02T10:00:00.000Z","conversation_id":"CON-1","body":{"event_id":4}}"""

        // Expects null even though the event has an id, a timestamp, a conversation and a body;
        // the test name puts this down to the event type.
        assertNull(core().parsePushConversationEvent(seen))
    }
}
