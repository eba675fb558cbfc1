/*
 * Exposes the theme manager's branding and primary colour flows as LiveData, which the drawer
 * header and the activity observe.
 */
package com.fenratro.mobile.feature.sfs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager

class ShipFromStoreViewModel(
        platformThemeManager: PlatformThemeManager
) : ViewModel() {

    val themeLiveData = platformThemeManager.brandingColor.asLiveData()

    val selectionLiveData = platformThemeManager.primaryColor.asLiveData()
}
