/*
 * Reports whether the transport document feature is on for the current platform. The suspend check
 * is a one-off read that the round-start use case makes before requesting readiness, and observe
 * gives a stream for callers that react to changes.
 */
package com.fenratro.shared.transportdocument.usecase

import com.fenratro.core.repository.user.TransportDocumentAvailabilityRepositoryImpl
import com.fenratro.shared.transportdocument.repository.TransportDocumentAvailabilityRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Exposes whether the transport document feature is enabled for the current
 * platform.
 */
class ObserveTransportDocumentAvailabilityUseCase internal constructor(
    private val availabilityRepository: TransportDocumentAvailabilityRepository,
) {

    /**
     * distinctUntilChanged drops consecutive equal values, so an upstream of true, true, false
     * reaches collectors as true, false.
     */
    fun observe(): Flow<Boolean> = (availabilityRepository as TransportDocumentAvailabilityRepositoryImpl)
        .observeEnabledForCurrentPlatform()
        .distinctUntilChanged()

    suspend fun isEnabledForCurrentPlatform(): Boolean =
        (availabilityRepository as TransportDocumentAvailabilityRepositoryImpl).isEnabledForCurrentPlatform()
}
