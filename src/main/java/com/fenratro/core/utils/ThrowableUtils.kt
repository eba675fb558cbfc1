/*
 * Overwrites an exception's first stack frame with a synthetic frame naming declaringClass, then
 * stores the trace back.
 */
package com.fenratro.core.utils

object ThrowableUtils {
    fun setErrorSourceFrame(declaringClass: String, throwable: Exception) {
        throwable.stackTrace.let {
            it[0] =
                StackTraceElement(declaringClass, "", "ErrorParserImpl", 0)
            throwable.stackTrace = it
        }
    }
}
