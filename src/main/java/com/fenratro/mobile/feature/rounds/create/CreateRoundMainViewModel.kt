/*
 * Holds state for the create-round flow: the theme's primary color as LiveData and the list of
 * tasks in preparation, which starts empty.
 */
package com.fenratro.mobile.feature.rounds.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.fenratro.mobile.shared.color.PlatformThemeManager

class CreateRoundMainViewModel(platformThemeManager: PlatformThemeManager) : ViewModel() {
    val taskFlowLiveData = platformThemeManager.primaryColor.asLiveData()
    /**
     * Writes go through mutableTasks; readers get tasks, a read-only view of the same object.
     */
    val mutableTasks = MutableLiveData<List<RoundTaskInPrepItem>>(listOf())
    val tasks: LiveData<List<RoundTaskInPrepItem>> = mutableTasks
}
