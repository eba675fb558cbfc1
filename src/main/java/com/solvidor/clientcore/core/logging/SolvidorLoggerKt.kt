package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Factory for creating a solvidor logger
 */
fun createSolvidorLogger(
    name: String,
    level: LoggingLevel? = null,
    topics: List<Topic>? = null,
    onLog: (LoggingLevel, Topic, String, Throwable?) -> Unit,
): SolvidorLogger {
    return object : SolvidorLogger {
        override val name: String = name
        /**
         * A null level falls back to DefaultConfig.LOGGING_LEVEL.
         */
        override val minLogLevel: LoggingLevel = level ?: DefaultConfig.LOGGING_LEVEL
        /**
         * Only null becomes the DEFAULT topics; an empty list is kept as given.
         */
        override val topics: List<Topic> = topics ?: Topic.DEFAULT.flatten()
        override fun onLog(
            logLevel: LoggingLevel,
            topic: Topic,
            message: String,
            throwable: Throwable?,
        ) {
            // Every message is handed on; no filtering by level or topic happens here.
            onLog.invoke(logLevel, topic, message, throwable)
        }
    }
}
