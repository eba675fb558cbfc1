package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.errors.CustomLoggersLimitReached
import com.solvidor.clientcore.core.api.errors.toSolvidorError

/**
 * Adapts Solvidor Logger Interface
 *
 * @param consoleLogLevel Minimum level to log in system standard [ConsoleLogger]
 * @param customLoggers Collection of custom [SolvidorLogger].
 * @param disableInternalLogger When true, no system standard loggers are added.
 */
open class LoggerAdapter(
    consoleLogLevel: LoggingLevel = DefaultConfig.LOGGING_LEVEL,
    customLoggers: List<SolvidorLogger>,
    disableInternalLogger: Boolean = false,
) : ILoggerAdapter {
    /**
     * System loggers come first, then custom ones, and each entry is delivered in that order.
     */
    private val loggers: List<SolvidorLogger>

    /**
     * disableInternalLogger drops both ConsoleLogger and WebRTCLogger whatever the level.
     * WebRTCLogger is added only when the console level is Verbose.
     */
    init {
        // Standard console logger setup
        // Adding system standard loggers
        val consoleLog = if(disableInternalLogger) null else consoleLogLevel
        val systemStandardLoggers = listOfNotNull(
            consoleLog?.let { ConsoleLogger(minLogLevel = it) },
            if(consoleLogLevel == LoggingLevel.Verbose && !disableInternalLogger) WebRTCLogger() else null
        )
        // Only custom loggers count toward the limit: 10 are accepted and 11 throws. System
        // loggers are never counted.
        checkSize(customLoggers)

        // Total logger setup
        loggers = systemStandardLoggers + customLoggers
    }

    private fun checkSize(customLoggers: List<SolvidorLogger>) {
        if (customLoggers.size > 10)
            throw CustomLoggersLimitReached(customLoggers.size).toSolvidorError()
    }

    override fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        message: String,
        throwable: Throwable?,
    ) {
        // A logger gets the entry only if the entry level is at or above its minLogLevel and its
        // topics include this topic. With no match, nothing is written.
        loggers.filter { it.minLogLevel <= logLevel }
            .filter { it.topics.contains(topic) }
            .forEach {
                it.onLog(logLevel = logLevel, topic = topic, message = message, throwable = throwable)
            }
    }

    override fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        throwable: Throwable?,
        message: () -> String,
    ) {
        // Loggers are matched the same way as in the plain-text overload.
        val filteredLoggers = loggers.filter { it.minLogLevel <= logLevel }
            .filter { it.topics.contains(topic) }
        // The message is computed once and shared by all matching loggers
        val evaluatedMessage = message()
        filteredLoggers.forEach {
            it.onLog(logLevel = logLevel, topic = topic, message = evaluatedMessage, throwable = throwable)
        }
    }

    override fun withTopic(topic: Topic) =
        TopicLoggerAdapter(topic = topic, delegate = this)
}
