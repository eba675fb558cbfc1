/*
 * Streams the current user's data by following the stored user id and switching to that user's
 * repository flow each time the id changes.
 */
package com.fenratro.core.usecase.user

import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.library.networkstatus.NetworkStatusProvider
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

class GetCurrentUserFlowUseCase(
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager,
    private val networkStatusProvider: NetworkStatusProvider
) {

    operator fun invoke(refresh: Boolean) =
        preferenceManager.currentUserIdFlow
            .filter { !it.isNullOrEmpty() }
            .flatMapLatest { userId ->
                userRepository.getFlow(userId!!, refresh)
            }

    companion object {
        /**
         * Reads online status once, at call time, to choose refresh.
         */
        fun GetCurrentUserFlowUseCase.invokeFromNetworkStatus() =
            invoke(networkStatusProvider.isOnline())
    }
}
