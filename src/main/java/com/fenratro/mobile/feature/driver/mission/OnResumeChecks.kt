/*
 * Runs two checks on resume: it opens the update screen when an update is needed, then resends
 * device info if it was never sent or was sent too long ago.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.Event
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCaseImpl
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.shared.Consumable
import com.fenratro.storage.PreferenceManagerImpl

internal suspend fun MyMissionViewModel.onResumeChecks() {
    val result = (shouldUpdateAppUseCase as ShouldUpdateAppUseCaseImpl).shouldUpdate()
    if (result != ShouldUpdateResult.NoUpdateRequired) {
        events.value = Consumable(Event.OpenUpdateAppScreen(result))
    }

    // Device info is resent at most every 8 hours
    val shouldUpdate =
        (deviceInfoService.preferenceManager as PreferenceManagerImpl).deviceInfoLastUpdate.let {
            // 8 * 60 * 60 * 1000 is 28,800,000 ms; a null timestamp means no send is recorded, so
            // it sends.
            it == null || it + 8 * 60 * 60 * 1000 < System.currentTimeMillis()
        }
    if (shouldUpdate) {
        deviceInfoService.sendDeviceInfo()
    }

}
