package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid

import androidx.lifecycle.ViewModel
import com.fenratro.core.usecase.round.GetTasksByTaskIdUseCase
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.shared.extensions.combineTwoSources

class TasksByIdViewModel constructor(
    private val roundStepId: String,
    viewModel: RoundSharedViewModel,
    private val tasksUseCase: GetTasksByTaskIdUseCase
) : ViewModel() {

    /** The toolbar shows the task id the listed tasks share. */
    @JvmField val title: String = roundStepId

    val stepLiveData = viewModel.themeLiveData

    /**
     * Each step the use case returns for roundStepId becomes one item, built with the round and
     * primary colour it was computed from.
     */
    val tasksResult = viewModel.roundLiveData
        .combineTwoSources(stepLiveData) { round, primaryColor ->
            // The first source to emit comes with the other one still null.
            if (round == null || primaryColor == null) return@combineTwoSources emptyList()
            tasksUseCase.filterTasks(round!!, roundStepId).map { TasksByIdItemUiModel(it, round, primaryColor!!) }
        }
}
