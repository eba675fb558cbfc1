/*
 * Binds one fixed Topic to a LoggerAdapter so callers can log without naming a topic each time.
 * The topic-less a, d, e, i, v and w methods supply the stored topic and call this class's own
 * topic-taking overrides. Those overrides pass every argument unchanged to the delegate. This
 * class does no level filtering or formatting of its own.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

class TopicLoggerAdapter(
    private val topic: Topic,
    private val delegate: LoggerAdapter
): ILoggerAdapter {

    /**
     * Resolves to the override below that takes a Topic, so any message logged here is tagged with
     * the topic given at construction.
     */
    fun a(message: String, throwable: Throwable? = null) {
        a(topic, message, throwable)
    }

    fun d(message: String, throwable: Throwable? = null) {
        d(topic, message, throwable)
    }

    fun e(message: String, throwable: Throwable? = null) {
        e(topic, message, throwable)
    }

    fun i(message: String, throwable: Throwable? = null) {
        i(topic, message, throwable)
    }

    fun v(message: String, throwable: Throwable? = null) {
        v(topic, message, throwable)
    }

    fun w(message: String, throwable: Throwable? = null) {
        w(topic, message, throwable)
    }

    /**
     * The throwable comes first so a trailing lambda reads naturally, as in logger.i { "text" },
     * with the throwable defaulting to null. The lambda is handed on without being called here.
     */
    fun a(throwable: Throwable? = null, message: () -> String) {
        a(topic, throwable, message)
    }

    fun d(throwable: Throwable? = null, message: () -> String) {
        d(topic, throwable, message)
    }

    fun e(throwable: Throwable? = null, message: () -> String) {
        e(topic, throwable, message)
    }

    fun i(throwable: Throwable? = null, message: () -> String) {
        i(topic, throwable, message)
    }

    fun v(throwable: Throwable? = null, message: () -> String) {
        v(topic, throwable, message)
    }

    fun w(throwable: Throwable? = null, message: () -> String) {
        w(topic, throwable, message)
    }

    /**
     * An explicit topic argument wins: the stored topic plays no part in any of the topic-taking
     * overrides.
     */
    override fun a(topic: Topic, message: String, throwable: Throwable?) {
        delegate.a(topic, message, throwable)
    }

    override fun d(topic: Topic, message: String, throwable: Throwable?) {
        delegate.d(topic, message, throwable)
    }

    override fun e(topic: Topic, message: String, throwable: Throwable?) {
        delegate.e(topic, message, throwable)
    }

    override fun i(topic: Topic, message: String, throwable: Throwable?) {
        delegate.i(topic, message, throwable)
    }

    /**
     * The level is forwarded as given, so any choice between levels is left to the delegate.
     */
    override fun log(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?) {
         delegate.log(logLevel, topic, message, throwable)
    }

    override fun v(topic: Topic, message: String, throwable: Throwable?) {
        delegate.v(topic, message, throwable)
    }

    override fun w(topic: Topic, message: String, throwable: Throwable?) {
        delegate.w(topic, message, throwable)
    }

    /**
     * Asks the delegate for the new adapter, so the result wraps the delegate rather than this
     * instance and keeps none of this adapter's state.
     */
    override fun withTopic(topic: Topic): TopicLoggerAdapter {
        return delegate.withTopic(topic)
    }

    override fun a(topic: Topic, throwable: Throwable?, message: () -> String) {
        delegate.a(topic, throwable, message)
    }

    override fun d(topic: Topic, throwable: Throwable?, message: () -> String) {
        delegate.d(topic, throwable, message)
    }

    override fun e(topic: Topic, throwable: Throwable?, message: () -> String) {
        delegate.e(topic, throwable, message)
    }

    override fun i(topic: Topic, throwable: Throwable?, message: () -> String) {
        delegate.i(topic, throwable, message)
    }

    /**
     * Same as the string form above, but the message builder reaches the delegate without being
     * called.
     */
    override fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        throwable: Throwable?,
        message: () -> String
    ) {
        delegate.log(logLevel, topic, throwable, message)
    }

    override fun v(topic: Topic, throwable: Throwable?, message: () -> String) {
        delegate.v(topic, throwable, message)
    }

    override fun w(topic: Topic, throwable: Throwable?, message: () -> String) {
        delegate.w(topic, throwable, message)
    }
}
