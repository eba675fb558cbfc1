package com.fenratro.feature.transportdocument.data.di

import com.fenratro.feature.charging.domain.di.CaseDispatcher
import com.fenratro.library.backoff.BackoffPolicy
import kotlin.time.Duration.Companion.seconds
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Delays start at 2 s, each is capped at 8 s, with 30 s overall.
 */
internal val backoffPolicy = BackoffPolicy(
    initialDelay = 2.seconds,
    maxDelay = 8.seconds,
    budget = 30.seconds,
)

/**
 * Transport documents: mappers, sources, repositories and use cases (CaseDispatcher case 4), then
 * the screen state producer and view model (case 5).
 */
fun transportDocumentModule(): Module = module {
    CaseDispatcher(4).invoke(this)
    CaseDispatcher(5).invoke(this)
}
