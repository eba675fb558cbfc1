/*
 * Evaluation error subtype signalling that a run exceeded its time limit.
 */
package com.fenratro.core.jsevaluator

class JsTimeoutException(message: String) : JsException(message)
