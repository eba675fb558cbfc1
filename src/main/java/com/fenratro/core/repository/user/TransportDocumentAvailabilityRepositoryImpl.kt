/*
 * Reports whether the digital transport document feature is on for the current user's platform. It
 * can answer once from the stored user or as a stream that follows user updates.
 */
package com.fenratro.core.repository.user

import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.shared.transportdocument.repository.TransportDocumentAvailabilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TransportDocumentAvailabilityRepositoryImpl(
  private val userRepository: UserRepository,
  private val getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase
) : TransportDocumentAvailabilityRepository {

  suspend fun isEnabledForCurrentPlatform(): Boolean {
    val currentUser = userRepository.getCurrentUser()
    // A missing user, platform or features object gives false, not null.
    return currentUser?.platform?.features?.digitalTransportDocument == true
  }

  /**
   * Emits one value for each user the network-status user flow produces.
   */
  fun observeEnabledForCurrentPlatform(): Flow<Boolean> =
    getCurrentUserFlowUseCase.invokeFromNetworkStatus().map { user ->
      user.platform.features.digitalTransportDocument
    }
}
