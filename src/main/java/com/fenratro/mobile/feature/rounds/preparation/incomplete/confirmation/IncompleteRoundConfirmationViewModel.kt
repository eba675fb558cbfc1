package com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.shared.color.PlatformThemeManager
import kotlinx.coroutines.flow.map

class IncompleteRoundConfirmationViewModel(
    manager: PlatformThemeManager,
    getCurrentUserUseCase: GetCurrentUserFlowUseCase
) : ViewModel() {
    val themeState = manager.primaryColor.asLiveData()
    /**
     * Re-evaluated on each emission, this tells whether the user's platform lets the driver
     * confirm a round whose preparation is incomplete.
     */
    val canStartRound = getCurrentUserUseCase.invokeFromNetworkStatus()
        .map { it.platform.features.driverRoundForceConfirm }
        .asLiveData()
}
