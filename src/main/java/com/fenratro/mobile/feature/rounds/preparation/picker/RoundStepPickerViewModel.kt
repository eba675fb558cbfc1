/*
 * Narrows the shared round steps to those whose id appears in roundStepIds. It turns each one into
 * a view-only RoundStepItem row for the picker list. Both map steps rerun on every emission of the
 * shared roundSteps LiveData.
 */
package com.fenratro.mobile.feature.rounds.preparation.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel
import com.fenratro.mobile.shared.resource.providers.DateFormatter

class RoundStepPickerViewModel(
    val roundStepIds: Array<String>,
    private val dateFormatter: DateFormatter,
    sharedViewModel: RoundPreparationSharedViewModel
) : ViewModel() {

    private val sourceLiveData = sharedViewModel.preparationState

    /** The platform colour the toolbar and loading bar are painted in. */
    val primaryColor = sharedViewModel.primaryColor.asLiveData()

    // Round steps limited to roundStepIds, as view-only rows
    val combinedLiveData = sharedViewModel.roundSteps
        .map { roundSteps -> roundSteps.filter { roundStepIds.contains(it.id) } }
        .map { roundSteps ->
            roundSteps.map {
                // Each row uses the VIEW_ONLY list type with the final flag set to false.
                RoundStepItemUiModel.RoundStepItem(it, dateFormatter, RoundStepItemUiModel.RoundStepListType.VIEW_ONLY, false)
            }
        }
}
