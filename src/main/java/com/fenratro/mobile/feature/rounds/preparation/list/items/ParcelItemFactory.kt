package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationItemBinding

/**
 * The action button reports (null, taskStepId, true). Tile taps report (row id, taskStepId,
 * false).
 */
class ParcelItemFactory(
    onClick: ((ParcelItemRecyclerItem) -> Unit)?,
    private val onDetailClick: ((String?, String, Boolean) -> Unit)? = { _, _, _ -> },
    private val onControlClick: ((String?, String, Boolean) -> Unit)? = { _, _, _ -> },
    private val isCompact: Boolean = true
) : ClickableTypedAdapterFactory<ParcelItemRecyclerItem, RoundPreparationItemBinding>(onClick) {

    override fun a(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder,
        list: List<*>
    ) {
        val parcelItemRecyclerItem = item as ParcelItemRecyclerItem
        val roundPreparationItemBinding = holder.u as RoundPreparationItemBinding
        with(roundPreparationItemBinding) {
            this.item = parcelItemRecyclerItem
            actionButton.setOnClickListener {
                onDetailClick?.invoke(
                    null,
                    parcelItemRecyclerItem.taskStepId,
                    true
                )
            }
            val rows = parcelItemRecyclerItem.uiModel.controlParameterEntries
            // The non-compact variant renders every tile as non-interactive
            val displayRows = if (isCompact) rows else rows.map { it.copyAsNonInteractive() }
            // Children 0 to 5 of infoGrid are kept. The tiles after them are rebuilt on every
            // bind, so recycled views never keep stale rows.
            renderControlParameterRows(infoGrid, displayRows, startChildIndex = 6) { row, _ ->
                onControlClick?.invoke(row.id, parcelItemRecyclerItem.taskStepId, false)
            }
        }
    }

    override fun b(item: RecyclerItem): Boolean = item is ParcelItemRecyclerItem

    override fun d(): Int = R.layout.item_round_prep_item
}
