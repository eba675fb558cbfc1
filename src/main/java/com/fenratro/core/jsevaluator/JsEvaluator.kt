/*
 * Suspending interface for evaluating script text or calling a function, returning string results.
 */
package com.fenratro.core.jsevaluator

interface JsEvaluator {
    suspend fun evaluate(script: String): String
    suspend fun callFunction(vararg args: Any?): String
    fun close()
}
