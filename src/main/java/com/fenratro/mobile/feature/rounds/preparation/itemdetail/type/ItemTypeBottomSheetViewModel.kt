/*
 * Turns the option list and the current selection into themed selectable rows, and emits a
 * one-shot event when the user picks an option other than the current one.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.type

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel

class ItemTypeBottomSheetViewModel(
    options: Array<String>,
    selectedItem: String,
    theme: PlatformThemeManager
) : ViewModel() {

    /**
     * Each option becomes a row using itself as both value and label. Only rows equal to
     * selectedItem are marked selected, and a null primary color becomes an empty string. For
     * options ["A","B"] with "B" selected, only the "B" row is marked.
     */
    val themedItems = MutableLiveData(options.toList()).combineTwoLiveData(
        theme.primaryColor.asLiveData()
    ) { items, color ->
        items.orEmpty().map { SelectableUiModel(it, it, 0, it == selectedItem, color.orEmpty()) }
    }

    val itemSelectedEvent = MutableLiveData<Consumable<Any>>()

    fun onItemTypeSelected(model: SelectableUiModel<String>) {
        // Tapping the row that is already selected emits nothing, so the sheet stays open.
        if (!model.selected) {
            itemSelectedEvent.setValue(Consumable(model.selectableItem))
        }
    }

}
