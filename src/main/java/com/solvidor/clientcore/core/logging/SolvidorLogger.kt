package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Interface for a Solvidor logger, which can be used to customize logging as needed.
 */
interface SolvidorLogger {
    /**
     * The name of the logger.
     */
    val name: String

    /**
     * The minimum log level to log.
     */
    val minLogLevel: LoggingLevel

    /**
     * The list of topics to log.
     */
    val topics: List<Topic>

    /**
     * Called when a log message is generated.
     *
     * @param logLevel The level of the log.
     * @param topic The topic to log.
     * @param message The message to log.
     * @param throwable The throwable to log (optional).
     */
    fun onLog(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable? = null)
}
