/*
 * Fallback logging level and region: warnings and the US region.
 */
package com.solvidor.clientcore.core.api

object DefaultConfig {
    val LOGGING_LEVEL: LoggingLevel = LoggingLevel.Warn
    val REGION: ClientConfigRegion = ClientConfigRegion.US
}
