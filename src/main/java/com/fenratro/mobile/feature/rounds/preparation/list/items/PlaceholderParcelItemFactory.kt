package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationPlaceholderItemBinding

/**
 * The base factory gets a no-op click. Only the remove button and the tiles react.
 */
class PlaceholderParcelItemFactory(
    private val onPlaceholderClick: ((PlaceholderParcelItemRecyclerItem) -> Unit)? = { },
    private val onParameterClick: ((String?, String) -> Unit)? = { _, _ -> },
    private val isCompact: Boolean = true
) : ClickableTypedAdapterFactory<PlaceholderParcelItemRecyclerItem, RoundPreparationPlaceholderItemBinding>(
    { }
) {

    override fun a(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder,
        list: List<*>
    ) {
        val placeholderParcelItemRecyclerItem = item as PlaceholderParcelItemRecyclerItem
        val roundPreparationPlaceholderItemBinding =
            holder.u as RoundPreparationPlaceholderItemBinding
        with(roundPreparationPlaceholderItemBinding) {
            this.item = placeholderParcelItemRecyclerItem
            // The remove callback gets the whole item, not just its ids.
            removeItemButton.setOnClickListener {
                onPlaceholderClick?.invoke(placeholderParcelItemRecyclerItem)
            }
            // Control parameter rows
            val uiModel = placeholderParcelItemRecyclerItem.uiModel
            val prepId = uiModel.prepId
            val rows = uiModel.controlParameterEntries
            // The non-compact variant renders every tile as non-interactive
            val displayRows = if (isCompact) rows else rows.map { it.copyAsNonInteractive() }
            // An odd start index makes the renderer add a spacer first. Taps report (prepId, row
            // id), the reverse of ParcelItemFactory's argument order.
            renderControlParameterRows(gridLayout, displayRows, startChildIndex = 5) { row, _ ->
                onParameterClick?.invoke(prepId, row.id)
            }
        }
    }

    override fun b(item: RecyclerItem): Boolean = item is PlaceholderParcelItemRecyclerItem

    override fun d(): Int = R.layout.item_round_prep_placeholder_item
}
