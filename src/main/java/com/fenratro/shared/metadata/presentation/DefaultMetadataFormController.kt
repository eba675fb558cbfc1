package com.fenratro.shared.metadata.presentation

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Debounce window of the default form controller. */
private val debounceMillis: Duration = 300.milliseconds
