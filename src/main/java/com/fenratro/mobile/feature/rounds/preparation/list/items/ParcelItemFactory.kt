/*
 * Binds a parcel item row in the round preparation list and routes three kinds of tap to separate
 * callbacks: the whole row, the action button and each control-parameter tile. The binding gets
 * the whole item, and the tiles are drawn into the info grid after its first six children, which
 * are left untouched.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.RoundPreparationItemBinding

/**
 * The action button reports (null, taskStepId, true). Tile taps report (row id, item id,
 * false).
 */
class ParcelItemFactory(
    private val onClick: ((ParcelItemRecyclerItem) -> Unit)?,
    private val onDetailClick: ((String?, String, Boolean) -> Unit)? = { _, _, _ -> },
    private val onControlClick: ((String?, String, Boolean) -> Unit)? = { _, _, _ -> },
    private val isCompact: Boolean = true
) : ClickableTypedAdapterFactory<ParcelItemRecyclerItem, RoundPreparationItemBinding>(null) {

    override fun bind(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<RoundPreparationItemBinding>,
        payloads: List<Any>
    ) {
        val parcelItemRecyclerItem = item as ParcelItemRecyclerItem
        val roundPreparationItemBinding = holder.binding
        with(roundPreparationItemBinding) {
            setItem(parcelItemRecyclerItem)
            root.setOnClickListener { onClick?.invoke(parcelItemRecyclerItem) }
            actionButton.setOnClickListener {
                onDetailClick?.invoke(
                    null,
                    parcelItemRecyclerItem.taskStepId,
                    true
                )
            }
            // Tiles the renderer marks as not interactive get their click listener cleared, so in
            // the non-compact variant the lambda passed below is not reached.
            val rows = parcelItemRecyclerItem.uiModel.controlParameterEntries
            // The non-compact variant renders every tile as non-interactive
            val displayRows = if (isCompact) rows else rows.map { ControlParameterRowUiModel.copyAsNonInteractive(it) }
            // Because 6 is even, no spacer is inserted, and the first tile goes to child index 6.
            // Tiles at even child indices get the end margin, so they alternate with the odd ones
            // across the two columns.
            renderControlParameterRows(infoGrid, displayRows, startChildIndex = 6) { row, _ ->
                onControlClick?.invoke(row.cpId, parcelItemRecyclerItem.uiModel.item.id, false)
            }
        }
    }

    override fun isForItem(item: RecyclerItem): Boolean = item is ParcelItemRecyclerItem

    override fun getLayoutId(): Int = R.layout.item_round_prep_item
}
