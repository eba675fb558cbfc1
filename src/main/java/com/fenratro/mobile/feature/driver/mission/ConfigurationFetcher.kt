/*
 * Runs the view model's configuration use case and calls onSuccess or onFailure according to its
 * result, logging a failure first.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.mobile.configuration.GetConfigurationUseCaseImpl
import timber.log.Timber

internal class ConfigurationFetcher(
    private val viewModel: MyMissionViewModel,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun run() {
        (viewModel.getConfigurationUseCase as GetConfigurationUseCaseImpl).invoke()
            .onSuccess {
                onSuccess()
            }.onFailure { e ->
                Timber.e(e)
                onFailure()
            }
    }
}
