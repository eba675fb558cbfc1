package com.fenratro.feature.transportdocument.domain.repository

/**
 * Declares no members; callers get no operations through this type.
 */
interface PendingSyncRepository
