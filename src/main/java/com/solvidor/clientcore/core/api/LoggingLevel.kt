package com.solvidor.clientcore.core.api

/**
 * sev is the name of the matching Kermit Severity.
 */
enum class LoggingLevel(val sev: String) {
    Verbose("Verbose"),
    Debug("Debug"),
    Info("Info"),
    Warn("Warn"),
    Error("Error"),
    Assert("Assert")
}
