/*
 * Wraps another evaluator so evaluate and callFunction both go through one path: the delegate call
 * is bounded by the configured duration, and any script error, including a timeout, is logged and
 * then rethrown. Closing passes straight to the delegate.
 */
package com.fenratro.core.jsevaluator

import com.fenratro.mobile.logging.services.LogService
import kotlin.time.Duration
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A decorator for [JsEvaluator] that adds a timeout.
 * If the evaluation takes too long, a [JsTimeoutException] is thrown.
 */
class TimeoutJsEvaluator(
    private val evaluator: JsEvaluator,
    private val logService: LogService,
    private val timeout: Duration,
) : JsEvaluator {
    override suspend fun evaluate(script: String): String =
        evaluateSafe {
            evaluator.evaluate(script)
        }

    override suspend fun callFunction(vararg args: Any?): String =
        evaluateSafe {
            evaluator.callFunction(*args)
        }

    /**
     * Only JsException and its subtypes are logged; other exceptions propagate unlogged.
     */
    suspend fun evaluateSafe(block: suspend () -> String): String =
        try {
            evaluateWithTimeout(block)
        } catch (e: JsException) {
            logService.logThrowable("JsEvaluator", e)
            throw e
        }

    override fun close() {
        evaluator.close()
    }

    private suspend fun evaluateWithTimeout(block: suspend () -> String): String {
        // withTimeoutOrNull cancels the block and yields null when the duration passes; the
        // block's result is a non-null String, so null here can only mean a timeout.
        return withTimeoutOrNull(timeout) {
            block()
        } ?: throw JsTimeoutException(
            message = "JS evaluation timed out after $timeout",
        )
    }
}
