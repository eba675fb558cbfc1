package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationItemTypeAdapter

/**
 * Each item-type list is forwarded to the adapter unchanged, including an empty list.
 */
internal class ItemTypeListObserver(
    private val receiver: RoundPreparationItemTypeAdapter
) : (List<RoundPreparationItemTypeAdapter.ItemTypeWrapper>) -> Unit {
    override fun invoke(itemTypes: List<RoundPreparationItemTypeAdapter.ItemTypeWrapper>) =
        receiver.submitList(itemTypes)
}
