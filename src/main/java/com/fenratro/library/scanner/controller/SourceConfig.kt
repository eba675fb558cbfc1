/*
 * Per-source settings; the duplicate window defaults to one second.
 */
package com.fenratro.library.scanner.controller

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class SourceConfig(
    val duplicateWindow: Duration = 1.seconds
)
