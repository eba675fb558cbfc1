/*
 * Base error type for script evaluation failures, carrying only a message.
 */
package com.fenratro.core.jsevaluator

open class JsException(message: String) : Exception(message)
