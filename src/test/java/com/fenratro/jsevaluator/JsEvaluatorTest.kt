/*
 * Runs scripts through TimeoutJsEvaluator wrapping the WebView-based JsEvaluatorImpl under
 * Robolectric and checks four outcomes: a JSON-encoded value, a function call whose text holds a
 * CRLF, a thrown error as JsException, and an endless script as JsTimeoutException. Each call runs
 * as a coroutine on the main dispatcher, so run has to drive the main looper until that coroutine
 * completes.
 */
package com.fenratro.jsevaluator

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.fenratro.core.jsevaluator.JsException
import com.fenratro.core.jsevaluator.JsTimeoutException
import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.crashreporting.services.CompositeCrashReportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The evaluator the metadata conditions and NFC parse scripts run through: the WebView evaluator behind the timeout. */
@RunWith(RobolectricTestRunner::class)
// The evaluator needs only a context
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class JsEvaluatorTest {
    /**
     * The 1 000 ms timeout is what the endless-loop test runs out by advancing looper time by 1
     * 500 ms.
     */
    private val evaluator = TimeoutJsEvaluator(
        JsEvaluatorImpl(RuntimeEnvironment.getApplication()),
        FenratroLogService(CompositeCrashReportService(emptyList())),
        1_000.milliseconds,
    )

    @After
    fun tearDown() = evaluator.close()

    /** Runs [script] and lets the main looper take the WebView's answer (real time) or run out the timeout (looper time). */
    private fun run(script: String, looperTime: Long = 0, call: suspend () -> String = { evaluator.evaluate(script) }): Result<String> {
        val result: Deferred<Result<String>> = CoroutineScope(Dispatchers.Main).async { runCatching { call() } }
        // Up to 50 rounds, each advancing looper time by a fiftieth of looperTime (30 ms for 1
        // 500) and sleeping 20 ms of real time for the WebView's answer, so about 1 s of real
        // waiting at most.
        repeat(50) {
            if (!result.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(looperTime / 50)); Thread.sleep(20) }
        }
        // Fails the test instead of blocking when neither an answer nor the timeout came within
        // those rounds.
        assertTrue(result.isCompleted)
        return result.getCompleted()
    }

    @Test
    fun `a script that answers gives its value JSON-encoded`() {
        assertEquals("2", run("1 + 1").getOrThrow())
        // A string result comes back quoted as JSON; the apostrophe needs no escape in JSON, so
        // only the quotes are added.
        assertEquals("\"it's 21.5\"", run("var t = 'it\\'s ' + 21.5; t").getOrThrow())
    }

    @Test
    fun `a function call whose text argument has a Windows line break gives the function's answer`() {
        val note = "first line\r\nsecond line"
        assertEquals("true", run("", call = { evaluator.callFunction("true", "{}", note, "") }).getOrThrow())
    }

    @Test
    fun `a script that throws ends in a JsException with the error`() {
        val error = run("throw new Error('boom')").exceptionOrNull()
        assertTrue(error is JsException && error !is JsTimeoutException && "boom" in error.message!!)
    }

    @Test
    fun `a script that never answers ends in the evaluator's timeout`() {
        // The loop never yields an answer, so only the timeout, reached through looper time, ends
        // the call.
        assertTrue(run("while (true) {}", looperTime = 1_500).exceptionOrNull() is JsTimeoutException)
    }
}
