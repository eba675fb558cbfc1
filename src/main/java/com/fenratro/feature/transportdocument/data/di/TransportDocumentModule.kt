package com.fenratro.feature.transportdocument.data.di

import com.fenratro.library.backoff.BackoffPolicy
import kotlin.time.Duration.Companion.seconds

/**
 * Delays start at 2 s, each is capped at 8 s, with 30 s overall.
 */
private val backoffPolicy = BackoffPolicy(
    initialDelay = 2.seconds,
    maxDelay = 8.seconds,
    totalMax = 30.seconds,
)
