/*
 * Builds the about-screen state once, at construction, and relays back taps as one-shot navigation
 * events. The init block reaches through the use case to concrete repository, source and
 * preference types to read the stored base URL. It maps that URL to an environment name and wraps
 * the result in a StateFlow that is never updated afterwards. Back taps go through a buffered
 * channel that the screen collects.
 */
package com.fenratro.feature.about.presentation

import androidx.lifecycle.ViewModel
import com.fenratro.feature.about.data.repository.AppDetailsRepositoryImpl
import com.fenratro.feature.about.domain.model.AppDetails
import com.fenratro.feature.about.domain.usecase.GetAppDetailsUseCase
import com.fenratro.library.systeminfo.android.AndroidSystemInfoService
import com.fenratro.mobile.integration.environment.EnvironmentSourceImpl
import com.fenratro.mobile.shared.FenratroEnvironment
import com.fenratro.storage.PreferenceManagerImpl
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AppDetailsViewModel(
    gaduc: GetAppDetailsUseCase,
    producer: AppDetailsScreenStateProducer,
) : ViewModel() {
    val state: StateFlow<AppDetailsScreenState>

    init {
        // Each cast here requires that exact concrete class, and any other implementation makes
        // construction throw ClassCastException.
        val repository = gaduc.repository as AppDetailsRepositoryImpl
        (repository.systemInfoService as AndroidSystemInfoService).readSystemInfo()
        val environmentSource = repository.environmentSource as EnvironmentSourceImpl
        // Stored base URL resolved to the environment's enum constant name
        val environmentName = FenratroEnvironment.fromBaseUrl(
            (environmentSource.preferenceManager as PreferenceManagerImpl).baseUrl
        ).name
        val details = AppDetails(environmentName)
        // Locale.ROOT keeps the lowercasing independent of the device locale, so a constant named
        // ABC always shows as abc. The build text is a literal in versionName (versionCode) form
        // that matches the AppDetails defaults; it is not read from details.
        state = MutableStateFlow(
            AppDetailsScreenState(
                environment = details.environmentName.lowercase(Locale.ROOT),
                build = "1.14.1 (1014002)"
            )
        ).asStateFlow()
    }

    /**
     * This is declared after init, so it is initialised after state, and init must not touch it.
     * The buffer holds events sent while nobody collects, and receiveAsFlow hands each event to a
     * single collector, once.
     */
    val navigationChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    val navigationEvents: Flow<NavigationEvent> = navigationChannel.receiveAsFlow()

    /**
     * trySend does not suspend, so this can run from a UI callback without a coroutine; if the
     * buffer is full, the event is not delivered.
     */
    fun onUiEvent(event: UiEvent) {
        when (event) {
            UiEvent.BackTapped -> navigationChannel.trySend(NavigationEvent.Back)
        }
    }
}
