/*
 * Loads today's parcel tasks for a collection-point manager and exposes them to the screen as
 * LiveData, together with loading, search, filter and one-shot event state. A load is started when
 * the model is created, on resetSearch, through reloadTasks and on each task-ready push
 * notification. Each load is counted, so a result that arrives after a newer load has started is
 * dropped. Changing the filter only updates its state and does not start a load. App-update checks
 * post to the same event stream as errors.
 */
package com.fenratro.mobile.feature.collectionpointmanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Parcel
import com.fenratro.core.usecase.parcel.GetTasksForCollectionManagerUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.DateFormatter

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TaskListViewModel(
    showHome: HomeViewModel,
    private val getTasksUseCase: GetTasksForCollectionManagerUseCase,
    private val errorParser: ErrorParser,
    dateFormatter: DateFormatter,
    pushNotificationUpdater: PushNotificationUpdater,
    val logService: LogService,
    private val shouldUpdateAppUseCase: ShouldUpdateAppUseCase
) : ViewModel() {

    val homeState = showHome.darkThemeLiveData
        .distinctUntilChanged()

    val isProfileMenuVisible = liveData {
        // A null answer counts as false, so the profile menu shows when side navigation is off or
        // unknown.
        emit(!(showHome.shouldShowSideNavigation() ?: false))
    }

    val searchQuery = MutableLiveData<String>("")

    /**
     * Whitespace-only input gives false, for example "  ".
     */
    val searchText = searchQuery.map(String::isNotBlank)

    private val tasks = MutableLiveData<List<Parcel>>()

    /**
     * A new TaskListCallbacks is built with 2 and the formatter on every tasks emission; its
     * result is cast unchecked to List<TaskItem>.
     */
    @Suppress("UNCHECKED_CAST")
    val formattedTasks: LiveData<List<TaskItem>> =
        tasks.map { TaskListCallbacks(2, dateFormatter).invoke(it) as List<TaskItem> }

    val placeholderItem = NoActionPlaceholderItem(
        R.drawable.img_search,
        R.string.empty_placeholder_title,
        R.string.empty_placeholder_description
    )

    /**
     * True while there are no tasks, which shows the placeholder.
     */
    val taskItems = formattedTasks.map { it.isEmpty() }

    private val _isLoading = MutableLiveData(false)
    val loadingState = _isLoading

    private val filterType =
        MutableLiveData(GetTasksForCollectionManagerUseCase.FilterType.TASK_ID)

    /**
     * The combining lambda discards the theme value, so whatever this emits is always the current
     * filter type.
     */
    val filterState =
        filterType.combineTwoLiveData(
            homeState,
        ) { filter, _ -> filter }
    /**
     * The date window is computed once, when the model is built, and stays fixed afterwards.
     */
    private val today = LocalDate.now()
    /**
     * Local midnight is converted to UTC using the current offset; with +02:00 it becomes 22:00
     * UTC on the previous day.
     */
    private val startDate =
        today.atStartOfDay().atOffset(OffsetDateTime.now().offset).withOffsetSameInstant(ZoneOffset.UTC)

    private val endDate =
        today.atTime(LocalTime.MAX).atOffset(OffsetDateTime.now().offset).withOffsetSameInstant(ZoneOffset.UTC)

    private val _eventLiveData = MutableLiveData<Consumable<Event>>()
    val events = _eventLiveData

    init {
        searchQuery.value = ""
        viewModelScope.launch {
            // The first load passes FilterType.NONE, so the selected filter is not applied.
            getTasks(true)
        }

        // Refresh tasks when a task-ready-to-collect notification arrives
        pushNotificationUpdater.flow
            .filter {
                it == PushUpdateCommand.TaskReadyToCollect
            }
            .onEach {
                // Each matching notification starts its own load, so loads can overlap; the
                // generation check keeps only the newest.
                viewModelScope.launch {
                    getTasks(false)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onFilterChecked(checkedId: Int) {
        logService.logUserAction(TAG, FUNCTION_ON_BUTTON_CHECKED)
        // Any checked id other than task_id_option selects CLIENT_INFORMATION.
        filterType.value = if (checkedId == R.id.task_id_option)
            GetTasksForCollectionManagerUseCase.FilterType.TASK_ID
        else
            GetTasksForCollectionManagerUseCase.FilterType.CLIENT_INFORMATION

    }

    /**
     * viewModelScope runs on the main dispatcher, so every increment and comparison happens on one
     * thread.
     */
    private var loadGeneration = 0

    // When ignoreFilter is set, tasks are requested without the selected filter type
    private suspend fun getTasks(ignoreFilter: Boolean) {
        // For example, load A takes 1 and load B takes 2 before A returns; A then sees 2 and
        // returns without touching tasks or the loading flag.
        val generation = ++loadGeneration
        _isLoading.value = true

        // A null filter falls back to TASK_ID.
        val result = getTasksUseCase.execute(
            searchQuery.value,
            if (ignoreFilter)
                GetTasksForCollectionManagerUseCase.FilterType.NONE
            else
                filterType.value ?: GetTasksForCollectionManagerUseCase.FilterType.TASK_ID,
            startDate,
            endDate
        )

        // A newer load has started since this one; its result and loading state take precedence.
        if (generation != loadGeneration) return

        // On Error or Exception the previous task list stays and only an error event is posted.
        when (result) {
            is ResultWrapper.Success -> tasks.value = result.value
            is ResultWrapper.Error -> _eventLiveData.value =
                Consumable(Event.ShowError(errorParser.parse(result.error)))
            is ResultWrapper.Exception -> _eventLiveData.value =
                Consumable(Event.ShowError(with(errorParser as ErrorParserImpl) { result.throwable.toGenericError() }))
        }

        // Only the newest load clears the flag, whatever its outcome.
        _isLoading.value = false
    }

    fun checkIfAppUpdateIsRequired() {
        viewModelScope.launch {
            val result = shouldUpdateAppUseCase.shouldUpdate()
            // Every result except NoUpdateRequired opens the update screen and carries that result
            // as its initial state.
            if (result != ShouldUpdateResult.NoUpdateRequired) {
                _eventLiveData.value = Consumable(Event.OpenUpdateAppScreen(result))
            }
        }
    }

    /**
     * Clears the query before reloading, so the reload searches with an empty query and no filter.
     */
    fun resetSearch() {
        searchQuery.value = ""
        viewModelScope.launch {
            getTasks(true)
        }
    }

    companion object {
        private const val TAG = "TaskListViewModel"
        private const val FUNCTION_ON_BUTTON_CHECKED = "onButtonChecked"
        /**
         * Reloads with the current query and the selected filter, unlike the initial load and
         * resetSearch.
         */
        fun reloadTasks(model: TaskListViewModel) {
            model.viewModelScope.launch {
                model.getTasks(false)
            }
        }
    }

    /**
     * Events are posted wrapped in Consumable.
     */
    sealed class Event {
        object HideKeyboard : Event()
        data class ShowError(val error: Error) : Event()
        data class OpenUpdateAppScreen(val initState: ShouldUpdateResult) : Event()
    }
}
