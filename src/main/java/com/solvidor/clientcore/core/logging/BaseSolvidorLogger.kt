/*
 * Adapts SolvidorLogger to Kermit: each entry passed to onLog becomes a Kermit log call, with its
 * severity mapped through toSev and a tag that joins the logger name, a short random id, the SDK
 * version and the entry's topic.
 */
package com.solvidor.clientcore.core.logging

import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity
import com.solvidor.clientcore.core.SdkInfo
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.generateUUID

abstract class BaseSolvidorLogger(
    final override val name: String,
    final override val minLogLevel: LoggingLevel
) : SolvidorLogger {
    private val config = object : LoggerConfig {
        // Read once at construction, so this logger uses the global Kermit writers as they were at
        // that moment.
        override val logWriterList =
            Logger.config.logWriterList
        override val minSeverity: Severity = minLogLevel.toSev()
    }
    private val version = SdkInfo.version
    /**
     * The range 1..5 is inclusive, so this takes five characters and skips the first one.
     */
    private val uuid = generateUUID().substring(1..5)
    /**
     * Example: "SolvidorConsoleLogger::solvidor.core.<5 chars>.<version>"; onLog then appends ".<topic
     * name>.<topic tag>".
     */
    private val rootTag = "$name::solvidor.core.$uuid.$version"
    private val kermitLogger = Logger(config)
    override fun onLog(
        logLevel: LoggingLevel, topic: Topic,
        message: String, throwable: Throwable?
    ) {
        // Hands the entry straight to the writers; the level filter is not applied here
        kermitLogger.processLog(
            logLevel.toSev(),
            "$rootTag.${topic.name}.${topic.tag}",
            throwable, message
        )
    }
}
