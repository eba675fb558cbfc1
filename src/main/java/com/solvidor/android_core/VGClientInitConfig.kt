/*
 * Adds logging choices to VGClientConfig for client start-up, while region still picks the
 * inherited defaults.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.logging.SolvidorLogger

class VGClientInitConfig @JvmOverloads constructor(
    var loggingLevel: LoggingLevel = DefaultConfig.LOGGING_LEVEL,
    var customLoggers: List<SolvidorLogger> = emptyList(),
    var disableInternalLogger: Boolean = false,
    region: ClientConfigRegion = DefaultConfig.REGION
) : VGClientConfig(region)
