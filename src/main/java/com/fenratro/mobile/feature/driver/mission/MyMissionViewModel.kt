package com.fenratro.mobile.feature.driver.mission

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStartWindow
import com.fenratro.core.model.User
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.services.deviceinfo.DeviceInfoService
import com.fenratro.core.usecase.optimizer.HasPendingOptimizationUseCase
import com.fenratro.core.usecase.optimizer.IsCreatingRoundFromTasksUseCase
import com.fenratro.core.usecase.round.RefreshRoundsUseCase
import com.fenratro.core.usecase.round.StartRoundPreparationWithTaskPreparationUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.library.networkstatus.android.AndroidNetworkStatusProvider
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.configuration.GetConfigurationUseCase
import com.fenratro.mobile.configuration.service.ConfigurationService
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ViewState
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineTwoSources
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import java.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.StoreReadRequest

class MyMissionViewModel(
    private val roundRepository: RoundRepository,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    internal val refreshRoundsUseCase: RefreshRoundsUseCase,
    pushNotificationUpdater: PushNotificationUpdater,
    platformThemeManager: PlatformThemeManager,
    dateFormatter: DateFormatter,
    internal val errorParser: ErrorParser,
    internal val cacheServiceTypeCategoryIconsUseCase: CacheServiceTypeCategoryIconsUseCase,
    private val timesheetViewModel: TimesheetViewModel,
    internal val startRoundPreparationWithTaskPreparationUseCase: StartRoundPreparationWithTaskPreparationUseCase,
    internal val homeViewModel: HomeViewModel,
    internal val metadataScopeUtil: MetadataScopeUtil,
    internal val logService: LogService,
    internal val shouldUpdateAppUseCase: ShouldUpdateAppUseCase,
    internal val getConfigurationUseCase: GetConfigurationUseCase,
    internal val configurationService: ConfigurationService,
    internal val deviceInfoService: DeviceInfoService,
    private val isCreatingRoundFromTasksUseCase: IsCreatingRoundFromTasksUseCase,
    private val hasPendingOptimizationUseCase: HasPendingOptimizationUseCase,
) : ViewModel(), TimesheetViewModel by timesheetViewModel {
    internal val clock: Clock = Clock.systemDefaultZone()
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    var stringProvider: StringProvider? = null

    override val platformTheme = platformThemeManager.platformTheme.asLiveData()

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    val userConfiguration = user.map { it.configuration }

    internal val viewState = MutableLiveData(ViewState.LOADING)

    /**
     * Lists round models in the order the store returns them; a null list gives an empty list.
     */
    val roundItems = user.combineFourSources(rounds, userConfiguration, platformTheme) { user, rounds, configuration, theme ->
        rounds.orEmpty().map { round ->
            RoundItem.RoundUiModel(round, user, configuration, theme, dateFormatter, clock)
        }
    }

    /**
     * Stays LOADING until the user configuration is known. Rounds and theme only trigger
     * recomputation; their values are ignored.
     */
    val screenState = rounds.combineFourSources(platformTheme, viewState, userConfiguration) { _, _, state, configuration ->
        if (configuration == null) ViewState.LOADING else state
    }

    val isLoading = viewState.map { it == ViewState.LOADING }

    /**
     * Never true while loading, so the empty state is not shown during a refresh.
     */
    val isEmpty = rounds.combineTwoSources(viewState) { rounds, state ->
        state != ViewState.LOADING && rounds.isNullOrEmpty()
    }

    val isTimesheetEnabled = userConfiguration.map { it.isTimesheetEnabled }

    val selectedRoundMenuOption = MutableLiveData<RoundMenuOption>()

    val roundMenuOptions = userConfiguration.map { configuration ->
        RoundMenuOption.entries.filter { configuration.isMenuOptionEnabled(it) }
    }

    val isRoundMenuVisible = roundMenuOptions.map { it.isNotEmpty() }

    val isProfileMenuVisible = liveData {
        emit(homeViewModel.isProfileMenuVisible())
    }

    val pushEvents = pushNotificationUpdater.notifications
        .filter { it.isRoundUpdate }
        .map { Consumable(PushEvent.DisplayRoundUpdatedDialog) }
        .asLiveData()

    private val _events = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = _events

    val pendingOptimisation = MutableLiveData<Consumable<PendingOptimisationEvent>>()

    init {
        // Configuration loading starts before the user flow; screenState stays LOADING until it is
        // available through the user.
        fetchConfiguration()
        viewModelScope.launch {
            getCurrentUserFlowUseCase().filterNotNull().collect { _user.value = it }
        }
        viewModelScope.launch { getPendingOptimisations() }
        // Gives the delegated timesheet logic this ViewModel's scope so its work is cancelled with
        // it.
        timesheetViewModel.bindScope(viewModelScope)
    }

    /**
     * Rounds read from the store, refreshed from network when online. A new LiveData is built on each access.
     */
    val rounds: LiveData<List<Round>>
        get() = roundRepository.roundStore
            .stream(
                StoreReadRequest.cached(
                    Unit,
                    (roundRepository.networkStatusProvider as AndroidNetworkStatusProvider).isOnline()
                )
            )
            .map { response -> response.dataOrNull() }
            .onEach { rounds ->
                if (rounds != null) viewState.postValue(ViewState.SUCCESS)
            }
            .mapNotNull { it }
            .flowOn(dispatcher)
            .asLiveData()

    private fun fetchConfiguration(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        viewModelScope.launch {
            // Only getConfigurationUseCase is guarded. An exception from the icon caching or the
            // update check is not routed to onFailure.
            runCatching { getConfigurationUseCase() }
                .onSuccess {
                    cacheServiceTypeCategoryIconsUseCase()
                    val updateResult = shouldUpdateAppUseCase()
                    if (updateResult != null) {
                        _events.value = Consumable(Event.OpenUpdateAppScreen(updateResult))
                    }
                    onSuccess()
                }
                .onFailure { onFailure() }
        }
    }

    // [START] Pending optimisation
    internal suspend fun getPendingOptimisations() {
        // Runs once, from init. IN_PROGRESS is set before the suspending check below, and
        // onCreateRoundClicked relies on it to report that creation is busy.
        if (!hasPendingOptimizationUseCase()) {
            pendingOptimisation.value = Consumable(PendingOptimisationEvent.NONE)

            return
        }
        pendingOptimisation.value = Consumable(PendingOptimisationEvent.IN_PROGRESS)

        if (isCreatingRoundFromTasksUseCase()) {
            pendingOptimisation.value = Consumable(PendingOptimisationEvent.COMPLETED)
        } else {
            pendingOptimisation.value = Consumable(PendingOptimisationEvent.FAILED)
        }
    }
    // [END] Pending optimisation

    fun shouldConfirmTimesheet(): Boolean {
        // The value is null until a user has been received, which counts as disabled.
        return isTimesheetEnabled.value == true && timesheetViewModel.isTimesheetConfirmationRequired()
    }

    fun goToRoundSummary(
        roundId: String,
        isRoundReadOnly: Boolean,
        timesheetConfirmationRequired: Boolean,
        round: Round,
    ) {
        // An editable round without timesheet confirmation is prepared first; the navigation event
        // is sent only after preparation returns. A round needing confirmation gets the warning
        // instead, even when read-only.
        if (!isRoundReadOnly && !timesheetConfirmationRequired) {
            // Editable round without timesheet confirmation: prepare the round before navigating
            viewModelScope.launch {
                startRoundPreparationWithTaskPreparationUseCase(round)
                _events.value = Consumable(
                    Event.GoToRoundSummary(roundId, isRoundReadOnly, timesheetConfirmationRequired)
                )
            }
            return
        }

        if (timesheetConfirmationRequired) {
            _events.value = Consumable(
                Event.DisplayTimeSheetWarningBeforePreparationStart(roundId, isRoundReadOnly, timesheetConfirmationRequired, round)
            )
            return
        }
        _events.value = Consumable(Event.GoToRoundSummary(roundId, isRoundReadOnly, timesheetConfirmationRequired))
    }

    fun onCreateRoundClicked() {
        (logService as FenratroLogService).info("MyMissionViewModel", "onCreateRoundClicked")
        // Null, before the first check finishes, counts as not busy.
        val isPendingOptimisationLaunching =
            pendingOptimisation.value?.value == PendingOptimisationEvent.IN_PROGRESS
        if (isPendingOptimisationLaunching) {
            _events.value = Consumable(Event.CreateRoundAlreadyBusy)
        } else {
            _events.value = Consumable(Event.CreateRound)
        }
    }

    fun refreshRounds() {
        // Stays LOADING until the rounds stream next delivers data; this method never resets it.
        viewState.value = ViewState.LOADING
        viewModelScope.launch {
            refreshRoundsUseCase()
        }
    }

    fun showRoundError(model: RoundItem.RoundUiModel) {
        val error = Error(
            stringProvider?.getString(R.string.error_something_went_wrong) ?: "",
            actionTextResId = R.string.try_again,
            action = {
                goToRoundSummary(model.round.id, model.isReadOnly, shouldConfirmTimesheet(), model.round)
            }
        )
        _events.value = Consumable(Event.ShowError(error))
    }

    abstract class PushEvent() {
        object RefreshRound : PushEvent()

        object DisplayRoundUpdatedDialog : PushEvent()
    }

    @Keep
    enum class RoundMenuOption: Parcelable {
        ROUND_RECEIVE,
        ROUND_TRANSFER,
        ROUND_RESEQUENCE,
        GLOBAL_RECEIVE,
        GLOBAL_CREATE_ROUND,
        GLOBAL_SELECT_ROUND,
        GLOBAL_LIST_TASKS_FROM_HUB;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcels store the entry name, so renaming an entry makes valueOf throw on data
            // written under the old name.
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RoundMenuOption> {
                override fun createFromParcel(parcel: Parcel): RoundMenuOption {
                    // A missing string throws here rather than yielding a default option.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RoundMenuOption?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    sealed class Event {
        data class GoToRoundDetail(val roundId: String) : Event()
        data class GoToRoundMap(val roundId: String, val timesheetConfirmationRequired: Boolean) : Event()
        data class GoToRoundSummary(
            val roundId: String,
            val isRoundReadOnly: Boolean,
            val timesheetConfirmationRequired: Boolean
        ) : Event()
        data class GoToHubScan(val timesheetConfirmationRequired: Boolean) : Event()
        object SelectRound : Event()
        object CreateRound : Event()
        object CreateRoundAlreadyBusy : Event()
        object WrongHubError : Event()
        data class ShowError(val error: Error) : Event()
        data class ExplainBlockedRound(
            val round: Round, val window: RoundStartWindow
        ) : Event()

        data class DisplayTimeSheetWarningBeforePreparationStart(
            val roundId: String,
            val isRoundReadOnly: Boolean,
            val timesheetConfirmationRequired: Boolean,
            val round: Round
        ) : Event()
        data class OpenUpdateAppScreen(val initState: ShouldUpdateResult) : Event()
    }

    sealed class PendingOptimisationEvent {
        object IN_PROGRESS : PendingOptimisationEvent()
        object FAILED : PendingOptimisationEvent()
        object COMPLETED : PendingOptimisationEvent()
        object NONE : PendingOptimisationEvent()
    }

}
