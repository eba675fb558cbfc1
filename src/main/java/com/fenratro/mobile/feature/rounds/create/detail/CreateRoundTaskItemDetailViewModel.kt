/*
 * Backs the detail screen for one task of a round being prepared. It picks the matching prepared
 * task from the shared main view model and exposes it combined with the main flow LiveData. The
 * pick happens once, in init, from whatever tasks are loaded then; if none match, selectedItem
 * stays unset. clearItem empties the scanned codes and writes the result back to both the main
 * task list and selectedItem.
 */
package com.fenratro.mobile.feature.rounds.create.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel
import com.fenratro.mobile.feature.rounds.create.RoundTaskInPrepItem
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

class CreateRoundTaskItemDetailViewModel(
    private val taskId: String,
    private val mainViewModel: CreateRoundMainViewModel,
    private val logService: LogService
) : ViewModel() {
    val mainLiveData = mainViewModel.taskFlowLiveData
    private val selectedItem = MutableLiveData<RoundTaskInPrepItem?>()
    val combinedItem = selectedItem.combineTwoLiveData(mainLiveData, RoundPreparationLambdas(4))
    init {
        // Preselect the prepared task whose parcel belongs to the requested task id
        mainViewModel.tasks.value?.firstOrNull { it.parcel.taskId == taskId }?.let {
            selectedItem.value = it
        }
    }

    /**
     * Drops the codes scanned for this task, in the round being built and on this screen.
     */
    fun clearItem() {
        logService.logUserAction("CreateRoundTaskItemDetailViewModel", "onClearClicked")
        // With no selected item there is nothing to clear, though the click is still logged above.
        val cleared = selectedItem.value?.copy(scannedCodes = emptyList()) ?: return
        // Swaps in the cleared copy only where the parcel taskId matches, keeping order and all
        // other tasks; a null list maps to an empty one.
        mainViewModel.mutableTasks.value = mainViewModel.tasks.value.orEmpty().map { task ->
            if (task.parcel.taskId == taskId) cleared else task
        }
        // Also updates the local selection, since combinedItem is derived from it.
        selectedItem.value = cleared
    }
}
