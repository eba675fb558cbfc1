/*
 * A console logger built on the shared Kermit base and subscribed to the flattened default topics.
 */
package com.solvidor.clientcore.core.logging

import co.touchlab.kermit.Severity
import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel

class ConsoleLogger(
    minLogLevel: LoggingLevel = DefaultConfig.LOGGING_LEVEL
) : BaseSolvidorLogger("SolvidorConsoleLogger", minLogLevel) {
    override val topics = Topic.DEFAULT.flatten()
}

internal fun LoggingLevel.toSev() =
    Severity.valueOf(sev)
