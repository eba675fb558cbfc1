package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.shared.extensions.doOnFirst

internal class CurrentUserObserver(
    private val getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val viewModel: MyMissionViewModel
) {
    /**
     * Suspends while collecting users and returns only when the flow completes; each user
     * collected updates roundsSource.
     */
    suspend fun observe() {
        GetCurrentUserFlowUseCase.invokeFromNetworkStatus(getCurrentUserFlowUseCase)
            .doOnFirst { user -> CurrentUserIconCacher(viewModel).onFirstUser(user) }
            .collect(UserFlowCollector(viewModel))
    }
}
