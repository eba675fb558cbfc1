package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Platform

internal class ServiceTypeIconCacheTask(
    private val viewModel: MyMissionViewModel,
    private val platform: Platform
) {
    suspend fun run() {
        val useCase = viewModel.cacheServiceTypeCategoryIconsUseCase
        // The use case runs its work in a NonCancellable context
        useCase.invoke(platform)
    }
}
