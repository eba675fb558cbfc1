package com.fenratro.jsevaluator

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.fenratro.core.jsevaluator.JsTimeoutException
import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.crashreporting.services.CompositeCrashReportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
// The evaluator needs only a context; the app is not in the build yet
@Config(application = android.app.Application::class)
class JsEvaluatorTest {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun `a script the WebView never answers ends in the evaluator's timeout`() {
        // Built as the metadata conditions build it: the WebView evaluator behind the timeout decorator.
        val evaluator = TimeoutJsEvaluator(
            JsEvaluatorImpl(RuntimeEnvironment.getApplication()),
            FenratroLogService(CompositeCrashReportService(emptyList())),
            100.milliseconds,
        )
        val result = CoroutineScope(Dispatchers.Main).async { runCatching { evaluator.evaluate("1 + 1") } }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertTrue(result.isCompleted)
        assertTrue(result.getCompleted().exceptionOrNull() is JsTimeoutException)
        evaluator.close()
    }
}
