/*
 * Forwards each emitted list of item categories to the item type adapter. It does this by
 * submitting the list as the adapter's new content.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationItemTypeAdapter

internal class ItemTypeListObserver(
    private val receiver: RoundPreparationItemTypeAdapter
) : (List<RoundItemCategoryUiModel>) -> Unit {
    override fun invoke(itemTypes: List<RoundItemCategoryUiModel>) =
        receiver.submitList(itemTypes)
}
