/*
 * Builds the LiveData chain for the round step list from the shared round view model. The round,
 * its steps, the chosen filter and the platform are combined into filtered items. Those items are
 * then combined with loading and search state to give the displayed list. The filter starts at
 * ongoing-and-failed steps and search starts inactive; both are MutableLiveData that can be set
 * from outside.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenratro.core.model.Platform
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.DateFormatter

class RoundStepListViewModel(
    val sharedViewModel: RoundSharedViewModel,
    val dateFormatter: DateFormatter
) : ViewModel() {

    val roundSteps = sharedViewModel.themeLiveData

    val platform = sharedViewModel.platformLiveData

    val filterOption = MutableLiveData(FilterOption.RoundStepFilterOption.ONGOING_AND_FAILED)

    val filteredSteps = combineFourSources(
        sharedViewModel.roundLiveData,
        sharedViewModel.stepsLiveData as LiveData<List<RoundStep>>,
        filterOption,
        platform as LiveData<Platform>,
        RoundStepItemsBuilder(this)
    )

    val isSearchActive = MutableLiveData(false)

    /**
     * The filter option feeds in twice: once through filteredSteps and once directly into
     * combineTwoLiveData.
     */
    val displayedSteps =
        combineThreeSources(
            combineTwoLiveData(filteredSteps, filterOption, ScopeDefinitionDispatcher(0)),
            sharedViewModel.isLoading,
            isSearchActive,
            RoundStepListEnabledPredicate(this)
        )

    /**
     * Uses the mapper's TAKE_ORDER_ID branch, so the title is the platform's name.
     */
    val roundTitle = platform.map(RoundStepListMapper(RoundStepListMapper.TAKE_ORDER_ID)) as LiveData<String?>
}
