/*
 * Backs the driver's mission screen. It streams the round list from the round store and combines
 * it with the user's platform, the theme colour and a view state. From these it derives LiveData
 * for the round list, placeholders, loading and empty flags, and menus. It turns taps into
 * one-shot Event values on events. Construction fetches configuration, starts CurrentUserObserver,
 * checks for a pending optimisation and binds the delegated timesheet model. Most derived values
 * wait on user, because platform is mapped from it.
 */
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

/**
 * Calls to TimesheetViewModel members are forwarded to the injected timesheetViewModel. Many
 * dependencies are internal so that helpers built with this instance can reach them, such as
 * RoundUiModelMapper, MyMissionMenuUpdater and ConfigurationFetcher.
 */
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
    val logService: LogService,
    internal val shouldUpdateAppUseCase: ShouldUpdateAppUseCase,
    internal val getConfigurationUseCase: GetConfigurationUseCase,
    internal val configurationService: ConfigurationService,
    internal val deviceInfoService: DeviceInfoService,
    private val isCreatingRoundFromTasksUseCase: IsCreatingRoundFromTasksUseCase,
    private val hasPendingOptimizationUseCase: HasPendingOptimizationUseCase,
) : ViewModel(), TimesheetViewModel by timesheetViewModel {
    internal val clock: Clock = Clock.systemDefaultZone()
    /**
     * Used only by flowOn in rounds, so the store stream and every step before asLiveData run on
     * IO rather than the main thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Set from outside; while it is null, showRoundError shows an empty message.
     */
    var stringProvider: StringProvider? = null

    val platformTheme = platformThemeManager.primaryColor.asLiveData()

    internal val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    /**
     * Emits only after user has a value, so every value built on platform waits for the first
     * user.
     */
    val platform = user.map { it.platform }

    /**
     * Starts as LOADING, and refreshRounds resets it to LOADING.
     */
    internal val viewState = MutableLiveData(ViewState.LOADING)

    /**
     * Lists round models in the order the store returns them.
     */
    val combinedState = user.combineFourSources(rounds, platform, platformTheme, RoundUiModelMapper(this, dateFormatter))

    /**
     * Because it follows combinedState, it needs both rounds and user before it emits anything.
     */
    val hasActiveRounds = combinedState.map { it.isNotEmpty() }

    /**
     * Stays LOADING until the user's platform is known. Rounds and theme only trigger
     * recomputation; their values are ignored.
     */
    val screenState = rounds.combineFourSources(platformTheme, viewState, platform) { _, _, state, platform ->
        if (platform == null) ViewState.LOADING else state
    }

    val isLoading = viewState.map { it == ViewState.LOADING }

    /**
     * Example: state EMPTY with an empty list gives true, while the same list during LOADING gives
     * false, so the empty look never shows during a load.
     */
    val isEmpty = rounds.combineTwoSources(viewState) { rounds, state ->
        state != ViewState.LOADING && rounds.isNullOrEmpty()
    }

    /**
     * Mapped LiveData only updates while observed; without an observer, shouldConfirmTimesheet
     * reads null here and returns false.
     */
    val isTimesheetEnabled = platform.map { it.features.userTimesheetEnabled }

    /**
     * The empty or error placeholder of the screen; null while rounds exist. The empty one offers
     * the create and select actions the platform allows, any other state a retry.
     */
    @JvmField val myMissionPlaceholder: LiveData<MyMissionPlaceholder?> =
        rounds.combineFourSources(platformTheme, viewState, platform) { rounds, theme, state, platform ->
            if (rounds == null || theme == null || platform == null || rounds.isNotEmpty()) {
                // Any input not yet known, or a non-empty list, means no placeholder.
                null
            } else if (state == ViewState.EMPTY) {
                // Example: driverRoundCreation true and driverCanSelectRound false pick the create
                // description, a create action bound to onCreateRoundClicked, and no select
                // action.
                val canCreate = platform.features.driverRoundCreation
                val canSelect = platform.features.driverCanSelectRound
                val description = when {
                    canCreate && canSelect -> R.string.no_rounds_placeholder_description
                    canCreate -> R.string.no_rounds_placeholder_create_description
                    canSelect -> R.string.no_rounds_placeholder_receive_description
                    else -> R.string.no_rounds_no_action_description
                }
                MyMissionPlaceholder(
                    R.drawable.img_no_rounds, R.string.no_rounds_placeholder_title, description, theme,
                    if (canCreate) MyMissionPlaceholder.Action(R.string.no_rounds_placeholder_action, ::onCreateRoundClicked) else null,
                    if (canSelect) MyMissionPlaceholder.Action(R.string.no_rounds_select_round) { events.value = Consumable(Event.SelectRound) } else null
                )
            } else {
                // Reached for an empty list in any state other than EMPTY; its retry calls
                // refreshRounds, which puts the screen back into LOADING.
                MyMissionPlaceholder(
                    R.drawable.img_generic_error, R.string.error_something_went_wrong,
                    R.string.error_something_went_wrong_desc, theme,
                    MyMissionPlaceholder.Action(R.string.try_again, ::refreshRounds), null
                )
            }
        }

    val selectedRoundMenuOption = MutableLiveData<RoundMenuOption>()

    /**
     * A new MyMissionMenuUpdater is built for each platform value, and its result is cast
     * unchecked to the option list.
     */
    @Suppress("UNCHECKED_CAST")
    val roundMenuOptions = platform.map { MyMissionMenuUpdater(2, this).invoke(it) as List<RoundMenuOption> }

    /**
     * Hides the round menu when the platform yields no options.
     */
    val isRoundMenuVisible = roundMenuOptions.map { it.isNotEmpty() }

    /**
     * The liveData builder runs ProfileMenuVisibility only once the LiveData is observed, emitting
     * through the builder's scope.
     */
    val profileMenuVisible = liveData { ProfileMenuVisibility(this@MyMissionViewModel).emitTo(this) }

    val pushEvents = MyMissionViewModelSpecialInlinedMap1(PushCommandFilterFlow(pushNotificationUpdater.flow))
        .asLiveData()

    /**
     * Each one-shot screen action is wrapped in Consumable; assigning value requires the main
     * thread.
     */
    val events = MutableLiveData<Consumable<Event>>()

    /**
     * Null until getPendingOptimisations first writes it; onCreateRoundClicked refuses to create a
     * round while it holds IN_PROGRESS.
     */
    val pendingOptimisation = MutableLiveData<Consumable<PendingOptimisationEvent>>()

    /**
     * The round last tapped; a later hub scan result is checked against it.
     */
    val selectedRound = MutableLiveData<RoundItem.RoundUiModel>()

    /**
     * Configuration fetch, user observation and the optimisation check each run in their own
     * coroutine, so none waits for another.
     */
    init {
        fetchConfiguration()
        viewModelScope.launch {
            CurrentUserObserver(getCurrentUserFlowUseCase, this@MyMissionViewModel).observe()
        }
        viewModelScope.launch { getPendingOptimisations() }
        // Hands the delegated timesheet model viewModelScope, which is cancelled when this
        // ViewModel is cleared.
        timesheetViewModel.bindScope(viewModelScope)
    }

    /**
     * Rounds read from the store, refreshed from network when online, without completed rounds and
     * sorted; each response sets the view state. A new LiveData is built on each access.
     */
    val rounds: LiveData<List<Round>>
        get() = MyMissionViewModelSpecialInlinedMap2(
            roundRepository.roundListStore
                .stream(
                    StoreReadRequest.cached(
                        Unit,
                        (roundRepository.networkStatusProvider as AndroidNetworkStatusProvider).isOnline()
                    )
                ),
            this
        )
            .onEach { handleRoundsResponse(it) }
            .map { response -> response.dataOrNull() }
            .mapNotNull { it }
            .flowOn(dispatcher)
            .asLiveData()

    /**
     * Both callbacks default to no-ops, as in the init call; showOngoingRound passes real ones.
     */
    private fun fetchConfiguration(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        viewModelScope.launch {
            ConfigurationFetcher(this@MyMissionViewModel, onSuccess, onFailure).run()
        }
    }

    // [START] Pending optimisation
    internal suspend fun getPendingOptimisations() {
        // With no pending optimisation, the state settles on NONE and the round-creation check is
        // skipped.
        if (!hasPendingOptimizationUseCase()) {
            pendingOptimisation.value = Consumable(PendingOptimisationEvent.NONE)

            return
        }
        // IN_PROGRESS is published before the suspend check, so a create tap made during the check
        // gets CreateRoundAlreadyBusy.
        pendingOptimisation.value = Consumable(PendingOptimisationEvent.IN_PROGRESS)

        // Only this boolean picks between COMPLETED and FAILED.
        if (isCreatingRoundFromTasksUseCase()) {
            pendingOptimisation.value = Consumable(PendingOptimisationEvent.COMPLETED)
        } else {
            pendingOptimisation.value = Consumable(PendingOptimisationEvent.FAILED)
        }
    }
    // [END] Pending optimisation

    fun shouldConfirmTimesheet(): Boolean {
        // Both conditions must hold; a null or false isTimesheetEnabled short-circuits, so the
        // timesheet model is not asked.
        return isTimesheetEnabled.value == true && timesheetViewModel.isTimesheetConfirmationRequired()
    }

    fun goToRoundSummary(
        roundId: String,
        isRoundReadOnly: Boolean,
        timesheetConfirmationRequired: Boolean,
        round: Round,
    ) {
        // Example: an editable round with no confirmation needed launches RoundSummaryNavigation.
        // A round needing confirmation emits the timesheet warning, whatever isRoundReadOnly is. A
        // read-only round with no confirmation emits GoToRoundSummary directly.
        if (!isRoundReadOnly && !timesheetConfirmationRequired) {
            // Editable round without timesheet confirmation: prepare the round before navigating
            viewModelScope.launch {
                RoundSummaryNavigation(this@MyMissionViewModel, round, roundId, isRoundReadOnly, timesheetConfirmationRequired).run()
            }
            return
        }

        if (timesheetConfirmationRequired) {
            events.value = Consumable(
                Event.DisplayTimeSheetWarningBeforePreparationStart(roundId, isRoundReadOnly, timesheetConfirmationRequired, round)
            )
            return
        }
        events.value = Consumable(Event.GoToRoundSummary(roundId, isRoundReadOnly, timesheetConfirmationRequired))
    }

    fun onResume() {
        // Runs onResumeChecks in a new coroutine on every resume.
        viewModelScope.launch { onResumeChecks() }
    }

    /**
     * An ongoing round opens on the map once the configuration is fetched; without it the round
     * summary opens instead.
     */
    fun showOngoingRound(model: RoundItem.RoundUiModel) {
        // On failure, only the last round opens editable, since isRoundReadOnly is passed as
        // !isLastRound.
        fetchConfiguration(
            onSuccess = { events.value = Consumable(Event.GoToRoundMap(model.round.id, shouldConfirmTimesheet())) },
            onFailure = { goToRoundSummary(model.round.id, !model.isLastRound, shouldConfirmTimesheet(), model.round) }
        )
    }

    fun onCreateRoundClicked() {
        logService.logUserAction("MyMissionViewModel", "onCreateRoundClicked")
        // A null value before the first optimisation check counts as not busy.
        val isPendingOptimisationLaunching =
            pendingOptimisation.value?.value == PendingOptimisationEvent.IN_PROGRESS
        if (isPendingOptimisationLaunching) {
            events.value = Consumable(Event.CreateRoundAlreadyBusy)
        } else {
            events.value = Consumable(Event.CreateRound)
        }
    }

    fun refreshRounds() {
        // LOADING is set synchronously, so isLoading and screenState react before the refresh
        // coroutine runs.
        viewState.value = ViewState.LOADING
        viewModelScope.launch {
            refreshRoundsUseCase()
        }
    }

    fun showRoundError(model: RoundItem.RoundUiModel) {
        // The retry action reopens the round through goToRoundSummary, with the same read-only
        // rule as showOngoingRound.
        val error = Error(
            stringProvider?.getString(R.string.error_something_went_wrong) ?: "",
            actionRes = R.string.try_again,
            action = {
                goToRoundSummary(model.round.id, !model.isLastRound, shouldConfirmTimesheet(), model.round)
            }
        )
        events.value = Consumable(Event.ShowError(error))
    }

    /**
     * Marker objects with no data, so each is a single instance compared by identity.
     */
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
            // 0 means the parcel carries no file descriptors.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RoundMenuOption> {
                override fun createFromParcel(parcel: Parcel): RoundMenuOption {
                    // A null or unknown name throws instead of falling back to a default option.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RoundMenuOption?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One-shot screen actions sent through events; the data classes carry what the next screen
     * needs.
     */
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

    /**
     * Singleton states, so comparisons such as the one in onCreateRoundClicked amount to identity
     * checks.
     */
    sealed class PendingOptimisationEvent {
        object IN_PROGRESS : PendingOptimisationEvent()
        object FAILED : PendingOptimisationEvent()
        object COMPLETED : PendingOptimisationEvent()
        object NONE : PendingOptimisationEvent()
    }

}
