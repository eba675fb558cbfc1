/*
 * Holds the update screen's display state as StateFlows that the fragment fills and the layout
 * binds to, plus an events LiveData for user actions. logUpdateMessageAction sends an analytics
 * event tagged with the update type and the screen that opened the prompt.
 */
package com.fenratro.mobile.feature.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateAppViewModel(
    manager: PlatformThemeManager,
    val analyticsService: AnalyticsService,
    val stringProvider: StringProvider,
    val appUpdateService: AppUpdateService
) : ViewModel() {

    /**
     * Assigned by the fragment from its navigation arguments and read only by
     * logUpdateMessageAction.
     */
    lateinit var initOpenedFrom: UpdateAppFragment.OpenedFrom

    lateinit var initState: ShouldUpdateResult

    /**
     * Each event is wrapped in Consumable so the fragment can skip ones already handled.
     */
    val mutableEvents = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = mutableEvents

    val primaryColor = manager.primaryColor.asLiveData()

    /**
     * These defaults stay on screen for anything the fragment does not set, which covers every
     * field in the NoUpdateRequired case.
     */
    val imageResId = MutableStateFlow(R.drawable.img_update_app2)
    val titleResId = MutableStateFlow(R.string.empty)
    val title = MutableStateFlow("")
    val messageResId = MutableStateFlow(R.string.empty)
    val footerResId = MutableStateFlow(R.string.empty)
    val laterButtonResId = MutableStateFlow(R.string.empty)
    val laterButtonVisible = MutableStateFlow(false)
    val updateButtonVisible = MutableStateFlow(false)

    fun logUpdateMessageAction(action: String) {
        // Maps the state to an analytics label: for example, MandatoryUpdate gives
        // "futureMinimumVersion" and NoUpdateRequired gives an empty string.
        val updateType = when (initState) {
            ShouldUpdateResult.ForceUpdate -> "minimumVersion"
            is ShouldUpdateResult.MandatoryUpdate -> "futureMinimumVersion"
            ShouldUpdateResult.RecommendedUpdate -> "recommendedVersion"
            ShouldUpdateResult.NoUpdateRequired -> ""
        }
        val metadata = mapOf(
            "update_type" to updateType,
            "action" to action,
            "source" to initOpenedFrom.value
        )
        (analyticsService as FirebaseAnalyticsService).logEvent(
            UpdateAppViewModel::class.java.simpleName,
            "user_received_update_message",
            metadata
        )
    }

    /**
     * Events are singleton objects, so the fragment's when can match them without any payload.
     */
    sealed class Event {
        object UpdateApp : Event()
        object OpenHelpLink : Event()
        object Close : Event()
    }
}
