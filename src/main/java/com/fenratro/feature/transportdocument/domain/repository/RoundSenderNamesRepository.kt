package com.fenratro.feature.transportdocument.domain.repository

/**
 * Declares no members; the use case requires RoundSenderNamesRepositoryImpl behind it.
 */
interface RoundSenderNamesRepository
