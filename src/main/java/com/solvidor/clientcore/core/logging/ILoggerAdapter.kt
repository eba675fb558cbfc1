/*
 * Declares a logging contract in which each level-named shorthand forwards to one of two abstract
 * log methods: one takes a finished string, the other a lambda that builds the message.
 * Implementers supply only those two log methods and withTopic. The shorthands fix the
 * LoggingLevel and default throwable to null.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Interface of [LoggerAdapter]
 *
 * Contains functions to log text with plain text string or a lazy compute function
 */
interface ILoggerAdapter {
    fun log(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?)
    /**
     * The lambda overload lets an implementation skip building the message when nothing will
     * record it.
     */
    fun log(logLevel: LoggingLevel, topic: Topic, throwable: Throwable?, message: () -> String)

    /**
     * Returns a TopicLoggerAdapter built around the given topic.
     */
    fun withTopic(topic: Topic): TopicLoggerAdapter

    // Plain text message
    fun v(topic: Topic, message: String, throwable: Throwable? = null): Unit = log(LoggingLevel.Verbose, topic, message, throwable)
    fun d(topic: Topic, message: String, throwable: Throwable? = null): Unit = log(LoggingLevel.Debug, topic, message, throwable)
    fun i(topic: Topic, message: String, throwable: Throwable? = null): Unit = log(LoggingLevel.Info, topic, message, throwable)
    fun w(topic: Topic, message: String, throwable: Throwable? = null): Unit = log(LoggingLevel.Warn, topic, message, throwable)
    fun e(topic: Topic, message: String, throwable: Throwable? = null): Unit = log(LoggingLevel.Error, topic, message, throwable)
    /**
     * The a shorthand maps to LoggingLevel.Assert.
     */
    fun a(topic: Topic, message: String, throwable: Throwable? = null): Unit = log(LoggingLevel.Assert, topic, message, throwable)

    // Lazy evaluation
    fun v(topic: Topic, throwable: Throwable? = null, message: () -> String): Unit = log(LoggingLevel.Verbose, topic, throwable, message)
    /**
     * Throwable sits before the lambda so it can be omitted while the lambda stays trailing, as in
     * d(topic) { "text" }.
     */
    fun d(topic: Topic, throwable: Throwable? = null, message: () -> String): Unit = log(LoggingLevel.Debug, topic, throwable, message)
    fun i(topic: Topic, throwable: Throwable? = null, message: () -> String): Unit = log(LoggingLevel.Info, topic, throwable, message)
    fun w(topic: Topic, throwable: Throwable? = null, message: () -> String): Unit = log(LoggingLevel.Warn, topic, throwable, message)
    fun e(topic: Topic, throwable: Throwable? = null, message: () -> String): Unit = log(LoggingLevel.Error, topic, throwable, message)
    fun a(topic: Topic, throwable: Throwable? = null, message: () -> String): Unit = log(LoggingLevel.Assert, topic, throwable, message)
}
