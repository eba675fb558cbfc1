package com.fenratro.shared.transportdocument.repository

/**
 * Repository for checking transport document readiness on a per-round basis.
 *
 * Readiness tells whether a specific round can be started given its current data
 * (sender / carrier details), through the `enabled`, `canStart`, `canGenerate`
 * and `allowSkip` flags.
 */
interface TransportDocumentReadinessRepository
