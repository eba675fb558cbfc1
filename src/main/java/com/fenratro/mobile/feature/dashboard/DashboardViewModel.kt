/*
 * Drives the dashboard screen. At creation it reads the current user once, then refresh fetches
 * hubs, stores a hub id in hubName and calls getRounds, which loads one page of rounds at a time
 * for that hub. Rounds, hubs and the two loading flags are LiveData that combine into screenState
 * and roundsContent, and failures are pushed to events as ShowError. page and isLastPageEmpty are
 * shared by three methods: refresh resets page to 0, loadMore advances it, and getRounds reads it
 * to decide whether to replace or append the list.
 */
package com.fenratro.mobile.feature.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Hub
import com.fenratro.core.model.User
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.dashboard.GetHubsUseCase
import com.fenratro.core.usecase.dashboard.GetRoundsForDashboardUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.OffsetDateTime

class DashboardViewModel(
    manager: PlatformThemeManager,
    private val getHubsUseCase: GetHubsUseCase,
    private val getRoundsUseCase: GetRoundsForDashboardUseCase,
    private val errorParser: ErrorParser,
    private val dateFormatter: DateFormatter,
    private val getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val preferenceManager: PreferenceManager,
    val logService: LogService,
) : ViewModel() {

    /**
     * Set once in init and stays null if reading the user fails; getRounds then passes an empty
     * platform id and builds RoundItems with no platform.
     */
    private var user: User? = null
    /**
     * The page index getRounds requests; 0 replaces the list and uses the full-screen isLoading
     * flag, and higher values append and use isRoundsLoading.
     */
    var page = 0
    /**
     * Set from the raw size of the last successful rounds response, so one empty page stops
     * loadMore until a later successful response has items.
     */
    private var isLastPageEmpty = false

    /**
     * Each RoundItem built from a successful rounds response reads this; the fragment sets it in
     * onViewCreated and clears it in onDestroyView.
     */
    var stringProvider: StringProvider? = null

    /**
     * The primary color flow as LiveData; it feeds primaryColor in the non-placeholder
     * screenState.
     */
    val themeLiveData = manager.primaryColor.asLiveData()

    val isLoading = MutableLiveData(false)
    val hubName = MutableLiveData<String>()
    private val hubs = MutableLiveData<List<Hub>>()
    val rounds = MutableLiveData<List<DashboardUiModel.RoundItem>>()

    /**
     * True when the placeholder shows: no rounds and nothing loading.
     */
    val roundsContent: LiveData<Boolean> =
        rounds.combineTwoLiveData(isLoading) { roundsModel, loading ->
            roundsModel.isNullOrEmpty() && loading != true
        }

    /**
     * Uses the same image and texts as the no-rounds branch of screenState.
     */
    val noRoundsPlaceholder = NoActionPlaceholderItem(
        R.drawable.img_no_rounds,
        R.string.no_rounds_placeholder_title,
        R.string.no_rounds_no_action_description
    )

    /**
     * True only while a page after the first is loading. While it is true, screenState does not
     * fall back to the placeholder and loadMore skips requests.
     */
    private val isRoundsLoading = MutableLiveData(false)
    val screenState: LiveData<DashboardUiModel.ScreenState> = combineFourSources(
        hubs.combineTwoLiveData(hubName) { hubs, hubHeaderTitle ->
            DashboardUiModel.Header(hubs, hubHeaderTitle)
        },
        rounds,
        isRoundsLoading,
        themeLiveData
    ) { headerModel, roundsModel, roundsLoading, primaryColor ->
        when {
            // An empty list while no later page is loading shows a placeholder built from the
            // header alone. A null or empty hubs list picks the no-hub image and texts over the
            // no-rounds ones. For example, hubs = [] with rounds = [] gives the no-hub
            // placeholder, while two hubs with rounds = [] give the no-rounds one.
            roundsModel.isNullOrEmpty() && !roundsLoading -> DashboardUiModel.ScreenState(
                headerModel,
                NoActionPlaceholderItem(
                    if (headerModel.hubs.isNullOrEmpty()) {
                        R.drawable.img_placeholder_no_hub_error
                    } else {
                        R.drawable.img_no_rounds
                    },
                    if (headerModel.hubs.isNullOrEmpty()) {
                        R.string.no_hub_placeholder_title
                    } else {
                        R.string.no_rounds_placeholder_title
                    },
                    if (headerModel.hubs.isNullOrEmpty()) {
                        R.string.no_hub_placeholder_no_action_description
                    } else {
                        R.string.no_rounds_no_action_description
                    }
                )
            )
            else -> DashboardUiModel.ScreenState(headerModel, rounds = roundsModel, roundsLoading = roundsLoading, primaryColor = primaryColor)
        }
    }

    private val mutableEvents = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = mutableEvents

    init {
        // The user is read before refresh runs, so the first rounds request already carries the
        // user's platform id.
        viewModelScope.launch {
            try {
                // first() takes the current user; the user flow never completes, so single() would
                // never return. A failure is logged and user stays null.
                user = getCurrentUserFlowUseCase(refresh = false).first()
            } catch (e: Throwable) {
                Timber.e("Couldn't get user: $e")
            }
            refresh()
        }
    }

    sealed class Event {
        data class ShowError(val error: Error) : Event()
    }

    /**
     * Requests the page held in page for hubId and raises the full-screen or the bottom loading
     * flag depending on whether it is the first page.
     */
    fun getRounds(hubId: String) {
        if (page == 0) {
            isLoading.value = true
        } else {
            isRoundsLoading.value = true
        }
        viewModelScope.launch {
            val loadedRounds = getRoundsUseCase(
                OffsetDateTime.now(),
                user?.platform?.id.orEmpty(),
                page,
                hubId
            )
            when (loadedRounds) {
                is ResultWrapper.Success -> {
                    val roundList = loadedRounds.value.map {
                        DashboardUiModel.RoundItem(
                            round = it,
                            expanded = false,
                            stringProvider = stringProvider,
                            dateFormatter = dateFormatter,
                            platform = user?.platform,
                            baseUrl = preferenceManager.baseUrl
                        )
                    }
                    // For example, page 0 returns 10 rounds and page 1 returns 5, giving 15 items;
                    // a later page 0 with 8 rounds replaces all 15.
                    rounds.value = if (page == 0) roundList else (rounds.value.orEmpty() + roundList)
                    isLastPageEmpty = loadedRounds.value.isEmpty()
                }
                is ResultWrapper.Error -> {
                    mutableEvents.value = Consumable(
                        Event.ShowError(errorParser.parse(loadedRounds.error))
                    )
                }
                is ResultWrapper.Exception -> {
                    mutableEvents.value = Consumable(
                        Event.ShowError(errorParser.toGenericError(loadedRounds.exception))
                    )
                }
            }
            // Both flags are cleared after every outcome, so a failed page does not leave loadMore
            // blocked.
            isRoundsLoading.value = false
            isLoading.value = false
        }
    }

    /**
     * Loads the next page of rounds for the selected hub when the list end is reached. Nothing is
     * requested after an empty page, while a later page is loading, or before a hub is known.
     */
    fun loadMore() {
        val hubId = hubName.value ?: return
        if (isLastPageEmpty || isRoundsLoading.value == true) return
        page++
        getRounds(hubId)
    }

    /**
     * Reloads hubs with a forced refresh, then the first page of rounds for the chosen hub. init
     * calls it once after reading the user. isLoading stays true until getRounds finishes or an
     * error arrives.
     */
    fun refresh() {
        logService.logUserAction(this::class.java.simpleName, "onRefreshClicked")
        isLoading.value = true
        viewModelScope.launch {
            val loadedHubs = getHubsUseCase(forceRefresh = true)
            when (loadedHubs) {
                is ResultWrapper.Success -> {
                    // hubName holds a hub id. The previously chosen id wins, and otherwise the
                    // first hub's id is used. With an empty hub list no rounds are requested and
                    // the list is emptied, so the no-hub placeholder shows.
                    val hubId = hubName.value ?: loadedHubs.value.firstOrNull()?.id
                    if (hubId != null) {
                        hubName.value = hubId
                        getRounds(hubId)
                    } else {
                        rounds.value = emptyList()
                        isLoading.value = false
                    }
                    // hubs is set after the rounds request starts; whether it is empty decides
                    // between the no-hub and the no-rounds placeholder.
                    hubs.value = loadedHubs.value
                }
                is ResultWrapper.Error -> {
                    mutableEvents.value = Consumable(
                        Event.ShowError(errorParser.parse(loadedHubs.error))
                    )
                    isLoading.value = false
                }
                is ResultWrapper.Exception -> {
                    mutableEvents.value = Consumable(
                        Event.ShowError(errorParser.toGenericError(loadedHubs.exception))
                    )
                    isLoading.value = false
                }
            }
        }
        // Resetting page makes getRounds treat its request as the first page, which replaces the
        // list, and loadMore counts up from 0 again.
        page = 0
    }
}
