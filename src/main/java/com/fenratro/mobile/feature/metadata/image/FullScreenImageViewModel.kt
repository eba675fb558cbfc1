/*
 * Exposes the theme manager's primaryColor flow to the layout as LiveData named images, which is
 * collected while it has observers.
 */
package com.fenratro.mobile.feature.metadata.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.fenratro.mobile.shared.color.PlatformThemeManager

class FullScreenImageViewModel(
    platformThemeManager: PlatformThemeManager
) : ViewModel() {
    val images = platformThemeManager.primaryColor.asLiveData()
}
