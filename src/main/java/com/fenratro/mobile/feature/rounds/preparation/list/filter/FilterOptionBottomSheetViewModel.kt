/*
 * Builds the list of selectable filter options for the filter bottom sheet and reports the user's
 * pick as a one-shot event. The option set is chosen from filterType and combined with the theme's
 * primary colour. Each option becomes a SelectableUiModel carrying its label text, its selected
 * flag and that colour. Labels are resolved through stringProvider, which the fragment attaches in
 * onViewCreated and clears in onDestroyView, so labels are only filled in while a provider is
 * attached.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.filter

import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.feature.rounds.roundstep.list.FilterOption
import com.fenratro.mobile.feature.rounds.roundstep.list.ListFilterType
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel

/**
 * selectedItemRes is a string resource id, not an option, and is matched against each option's
 * labelRes to decide which row shows as selected.
 */
class FilterOptionBottomSheetViewModel(
    private val filterType: ListFilterType,
    @get:StringRes val selectedItemRes: Int,
    themeManager: PlatformThemeManager
) : ViewModel() {

    val filterOptions: MediatorLiveData<List<SelectableUiModel<FilterOption>>> =
        combineTwoLiveData(
            MutableLiveData(
                when (filterType) {
                    // Every value of the matching option enum is offered, in the order values()
                    // returns them.
                    ListFilterType.ROUND_STEP_LIST -> FilterOption.RoundStepFilterOption.values()
                        .toList()
                    ListFilterType.PARCEL_ITEM_LIST -> FilterOption.ParcelItemsFilterOption.values()
                        .toList()
                }
            ),
            themeManager.primaryColor.asLiveData()
        ) {
                list, primaryColor ->
            list.orEmpty().map {
                // The option whose label is selectedItemRes is the selected one.
                val labelRes = when (it) {
                    is FilterOption.RoundStepFilterOption -> it.labelRes
                    is FilterOption.ParcelItemsFilterOption -> it.labelRes
                }
                // A null stringProvider or primary colour falls back to an empty string, so the
                // mapping never fails on a missing provider.
                SelectableUiModel<FilterOption>(
                    it,
                    stringProvider?.getString(labelRes).orEmpty(),
                    0,
                    labelRes == selectedItemRes,
                    primaryColor.orEmpty()
                )
            }
        }

    /**
     * Each pick is wrapped in a new Consumable, and the fragment acts only when consume() yields a
     * value.
     */
    val selectedOptionEvent: MutableLiveData<Consumable<FilterOption>> = MutableLiveData()

    /**
     * Nullable because it holds a Context-backed provider that exists only between the fragment's
     * onViewCreated and onDestroyView.
     */
    var stringProvider: StringProvider? = null

    fun onFilterOptionSelected(selectableUiModel: SelectableUiModel<FilterOption>) {
        // Picking the option that is already selected emits no event
        if (!selectableUiModel.selected) {
            selectedOptionEvent.value = Consumable(selectableUiModel.selectableItem)
        }
    }
}
