/*
 * Loads hubs with their tasks when created and turns them, together with the selected hub ids,
 * into list rows, loading flags and placeholder state. fetchTaskList sets loading, stores the hubs
 * on success or posts a ShowError event on failure, then clears loading. taskItems, uiState,
 * showList and showPlaceholder are all derived from hubs, selectedHubs and loading. The error's
 * retry action runs the fetch again.
 */
package com.fenratro.mobile.feature.driver.mission.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.HubWithTasks
import com.fenratro.core.model.Task
import com.fenratro.core.usecase.platform.GetTasksFromAllTheHubsUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlinx.coroutines.launch

class TasksFromAllTheHubsViewModel(
    manager: PlatformThemeManager,
    private val dateFormatter: DateFormatter,
    private val errorParser: ErrorParser,
    private val tasksUseCase: GetTasksFromAllTheHubsUseCase,
    val logService: LogService,
) : ViewModel() {

    /**
     * Primary theme colour as LiveData, exposed again as accentColor.
     */
    val themeLiveData = manager.primaryColor.asLiveData()

    /**
     * Starts empty, so every hub header is collapsed until it is selected.
     */
    val selectedHubs = MutableLiveData(emptyList<String>())

    /**
     * Stays unset until a fetch succeeds; a null list is treated as having no hubs.
     */
    val hubs = MutableLiveData<List<HubWithTasks>?>()
    private val loading = MutableLiveData<Boolean?>()

    val taskItems = hubs.combineTwoLiveData(selectedHubs.distinctUntilChanged()) { tasks, selectedIds ->
        mapTaskToUiModels(tasks, selectedIds)
    }.map {
        // An empty row list becomes null, so having no hubs and a null hub list both reach the
        // placeholder as the same case.
        if (it.isEmpty())
            null
        else
            it
    }

    private val emptyPlaceholder = NoActionPlaceholderItem(
        iconRes = R.drawable.img_generic_error,
        titleRes = R.string.empty_placeholder_title,
        descriptionRes = R.string.empty_placeholder_description,
    )

    /**
     * Loading takes precedence over content and shows no rows. Before the first fetch, loading is
     * null and counts as not loading.
     */
    val uiState = loading.combineTwoLiveData(taskItems) { isLoading, taskItems ->
        when {
            isLoading == true -> emptyList()
            taskItems == null -> listOf(emptyPlaceholder)
            else -> taskItems
        }
    }

    @JvmField val accentColor: LiveData<String> = themeLiveData

    @JvmField val isLoading: LiveData<Boolean?> = loading

    /** The list shows once loaded with tasks; the placeholder once loaded without any. */
    @JvmField val showList: LiveData<Boolean> = loading.combineTwoLiveData(taskItems) { isLoading, items ->
        isLoading != true && items != null
    }

    /**
     * When not loading, exactly one of showList and showPlaceholder is true; while loading, both
     * are false.
     */
    @JvmField val showPlaceholder: LiveData<Boolean> = loading.combineTwoLiveData(taskItems) { isLoading, items ->
        isLoading != true && items == null
    }

    @JvmField val placeholderItem: NoActionPlaceholderItem = emptyPlaceholder

    val events = MutableLiveData<Consumable<Event>>()

    // Hubs ordered by name; a selected hub is followed by its tasks ordered by the end of their time window.
    fun mapTaskToUiModels(hubs: List<HubWithTasks>?, selectedIds: List<String>?): List<TaskListUiModel> =
        buildList {
            // Hubs are sorted by name, and a null hub list gives no rows.
            hubs.orEmpty().sortedBy { it.name }.forEach { hub ->
                val isSelected = selectedIds.orEmpty().contains(hub.id)
                // The header count comes from the hub's numTasks, not from the number of task rows
                // added below it.
                add(TaskListUiModel.HubHeader(hub.id, hub.name, hub.numTasks, isCollapsed = !isSelected))
                if (isSelected) {
                    // Only Task elements are kept. Tasks with no time window or no stop sort
                    // first, because sortedBy ranks null below any value.
                    addAll(hub.tasks.filterIsInstance<Task>().sortedBy { it.timeWindow?.stop }.map { TaskListUiModel.TaskItem(it, dateFormatter) })
                }
            }
        }

    private fun fetchTaskList() {
        viewModelScope.launch {
            // Set before the call so that uiState shows no rows while the request runs.
            loading.value = true
            when (val result = tasksUseCase.invoke()) {
                is ResultWrapper.Success<*> ->
                    @Suppress("UNCHECKED_CAST")
                    hubs.value = result.data as List<HubWithTasks>
                is ResultWrapper.Error -> {
                    events.value = Consumable(
                        Event.ShowError(
                            errorParser.parse(result.error, ::onTryAgainClicked)
                        )
                    )
                }
                is ResultWrapper.Exception -> {
                    events.value = Consumable(
                        Event.ShowError(
                            with(errorParser as ErrorParserImpl) {
                                result.exception.toGenericError()
                            }
                        )
                    )
                }
            }
            // Runs after every result branch, so loading ends the same way on success, error and
            // exception.
            loading.value = false
        }
    }

    private fun onTryAgainClicked() {
        // Logs the retry as a user action before fetching again.
        logService.logUserAction("TasksFromAllTheHubsViewModel", "onTryAgainClicked")
        fetchTaskList()
    }

    sealed class Event {
        data class ShowError(val error: Error) : Event()
    }

    init {
        // Placed after all property initializers, so the fetch, which may start running at once in
        // viewModelScope, finds loading, hubs and events already created.
        fetchTaskList()
    }
}
