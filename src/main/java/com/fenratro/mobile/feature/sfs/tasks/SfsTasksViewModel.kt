/*
 * Loads ship-from-store tasks for the current user's platform, selected hub and selected flow, and
 * publishes them grouped by hub for the list screen. A forever observer on the platform starts a
 * chain. Each platform emission restarts hub collection, each non-null hub restarts flow
 * collection, and each non-null flow fires a task request. The shared tasksParams object is filled
 * in that order, so a request sees the latest platform, hub id and flow id. Successes feed
 * hubsWithTasksResult, which uiModels turns into sorted rows, and failures become one-shot
 * ShowError events on errors.
 */
package com.fenratro.mobile.feature.sfs.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.sfs.gettasks.SfsGetTasksParamsDto
import com.fenratro.core.model.sfs.SfsHubWithTasks
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.core.repository.sfs.SfsFlowRepository
import com.fenratro.core.repository.sfs.SfsHubRepository
import com.fenratro.core.usecase.sfs.SfsGetTasksUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Manages sfs task
 */

class SfsTasksViewModel(
    shipFromStoreViewModel: ShipFromStoreViewModel,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    val dateFormatter: DateFormatter,
    logService: LogService,
    private val getTasksUseCase: SfsGetTasksUseCase,
    private val errorParser: ErrorParser,
    private val hubRepository: SfsHubRepository,
    private val flowRepository: SfsFlowRepository,
) : ViewModel() {

    /**
     * Consecutive equal selections from the shared view model are dropped, so observers react only
     * to real changes.
     */
    val selectedHubs = shipFromStoreViewModel.selectionLiveData.distinctUntilChanged()

    /**
     * Holds the last successful response; getTasks clears and refills it on each success.
     */
    @JvmField val tasks: ArrayList<SfsTask> = ArrayList()

    val _errors = MutableLiveData<Consumable<Event>>()
    val errors: LiveData<Consumable<Event>> get() = _errors

    val hubsWithTasksResult = MutableLiveData<ArrayList<SfsHubWithTasks>>()

    /**
     * Recomputed on every hubsWithTasksResult emission: hubs are sorted, then passed to
     * TaskListMapper.
     */
    val uiModels = hubsWithTasksResult.map { TaskListMapper(1, this).invoke(mapTaskToUiModels(it)) }

    /**
     * A single mutable request object: platform, hubId and flow are written by the observer,
     * whichHub and whichFlow before getTasks reads it.
     */
    val tasksParams: SfsGetTasksParamsDto = SfsGetTasksParamsDto()

    var selectedHubName = ""

    private var hubJob: Job? = null

    private var flowJob: Job? = null

    /**
     * distinctUntilChanged runs on the flow values before mapping, so a changed user emits its
     * platform again. The observer sets the tasks' platform and calls whichHub on every emission.
     */
    val selectedFlowLiveData = getCurrentUserFlowUseCase(false).distinctUntilChanged().asLiveData().map { it.platform.id }

    /**
     * Writing the platform before calling whichHub means every later request in the chain carries
     * it.
     */
    private val flowObserver = Observer<String> {
        tasksParams.platform = it
        whichHub()
    }

    init {
        // observeForever is not tied to a lifecycle owner, so onCleared must remove this observer.
        selectedFlowLiveData.observeForever(flowObserver)

    }

    override fun onCleared() {
        super.onCleared()
        selectedFlowLiveData.removeObserver(flowObserver)
    }

    //SfsHub
    fun whichHub() {
        // Cancelling the previous job stops the old hub collection, and with it any flow restart
        // that collection would trigger.
        hubJob?.cancel()
        hubJob = viewModelScope.launch {
            hubRepository.getSelectedHub()
            // collectLatest cancels the handling of an older hub when a newer one arrives, and
            // null hubs are skipped.
            hubRepository.selectedHub.collectLatest {
                Timber.d("SfsTasksViewModel selected hub: hub changed: ${it?.name}")
                it?.let { hub ->
                    selectedHubName = hub.name
                    tasksParams.hubId = hub.id
                    whichFlow()
                }
            }
            // Runs only if collection returns; it throws IllegalStateException inside the launched
            // job.
            error("SharedFlow never completes, this call should never return.")
        }
    }

    //SfsFlow
    private fun whichFlow() {
        // Cancelling the previous job leaves one flow collector at a time.
        flowJob?.cancel()
        flowJob = viewModelScope.launch {
            flowRepository.getSelectedFlow()
            flowRepository.flow.collectLatest { flow ->
                Timber.d("SfsTasksViewModel selected flow: flow changed: ${flow?.name}")
                flow?.let {
                    tasksParams.flow = it.id
                    Timber.d("SfsTasksViewModel selected flow: getTasks: refresh from flowIsReady")
                    Timber.d("SfsTasksViewModel selected flow: getTasks:")
                    getTasks()
                }
            }
            error("SharedFlow never completes, this call should never return.")
        }
    }

    fun getTasks() {
        viewModelScope.launch {
            // Each call launches its own coroutine that is never cancelled here, so overlapping
            // calls can finish in any order and the last to finish wins.
            when (val result = getTasksUseCase(dto = tasksParams)) {
                is ResultWrapper.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val response = result.value as List<SfsTask>
                    Timber.d("Tasks returned: ${response.size}")
                    tasks.clear()
                    tasks.addAll(elements = response)
                    hubsWithTasksResult.value = tasks.groupTasksByHub()
                }
                is ResultWrapper.Error -> {
                    val error = errorParser.parse(result.error)
                    _errors.value = Consumable(Event.ShowError(error = error))
                }
                is ResultWrapper.Exception -> {
                    // Needs errorParser to be an ErrorParserImpl at runtime; any other
                    // implementation throws ClassCastException here.
                    val error = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    _errors.value = Consumable(Event.ShowError(error = error))
                }
            }
        }
    }

    fun ArrayList<SfsTask>.groupTasksByHub(): ArrayList<SfsHubWithTasks> {
        // groupBy keeps first-seen key order. For hubs A, B, A this gives A with 2 tasks, then B
        // with 1. A null hubName becomes an empty id and name.
        return groupBy { it.hubName }.map {
            val hubName = it.key ?: ""
            SfsHubWithTasks(
                id = hubName,
                name = hubName,
                numTasks = it.value.count(),
                tasks = it.value
            )
        } as ArrayList<SfsHubWithTasks>
    }

    // Hubs sorted by name, tasks of each hub sorted by their start time
    private fun mapTaskToUiModels(hubs: ArrayList<SfsHubWithTasks>): List<SfsHubWithTasks> {
        // sortedBy is stable, so tasks with equal start times keep their grouped order.
        return hubs.sortedBy { it.name }.map { hub ->
            SfsHubWithTasks(
                id = hub.id,
                name = hub.name,
                numTasks = hub.numTasks,
                tasks = hub.tasks.sortedBy { (it as SfsTask).start }
            )
        }
    }

    /**
     * Only ShowError is produced in this class.
     */
    sealed class Event {
        data class ShowError(val error: Error) : Event()
        data class ItemClicked(val task: SfsTask) : Event()
    }

}
