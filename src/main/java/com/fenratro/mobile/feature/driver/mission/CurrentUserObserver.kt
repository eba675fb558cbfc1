package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.shared.extensions.doOnFirst

internal class CurrentUserObserver(
    private val getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val viewModel: MyMissionViewModel
) {
    /**
     * Suspends while collecting users and returns only when the flow completes; each user
     * collected updates the view model's user.
     */
    suspend fun observe() {
        getCurrentUserFlowUseCase.invokeFromNetworkStatus()
            .doOnFirst { user -> CurrentUserIconCacher(viewModel).onFirstUser(user) }
            .collect(UserFlowCollector(viewModel))
    }
}
