/*
 * Exposes the theme manager's primary colour flow as LiveData, which collects the flow only while
 * observed.
 */
package com.fenratro.mobile.feature.driver.mission.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager

class TransferRoundViewModel(
    themeManager: PlatformThemeManager
) : ViewModel() {
    val themeLiveData = themeManager.primaryColor.asLiveData()
}
