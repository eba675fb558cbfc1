/*
 * Binds a placeholder parcel row. The remove button reports the whole item, and each
 * control-parameter tile reports the placeholder's prep id with the tile's parameter id. The tiles
 * go into the item's grid after its first five children, which are kept.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.RoundPreparationPlaceholderItemBinding

class PlaceholderParcelItemFactory(
    private val onPlaceholderClick: ((PlaceholderParcelItemRecyclerItem) -> Unit)? = { },
    private val onParameterClick: ((String?, String) -> Unit)? = { _, _ -> },
    private val isCompact: Boolean = true
) : ClickableTypedAdapterFactory<PlaceholderParcelItemRecyclerItem, RoundPreparationPlaceholderItemBinding>(
    { }
) {

    override fun bind(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<RoundPreparationPlaceholderItemBinding>,
        payloads: List<Any>
    ) {
        val placeholderParcelItemRecyclerItem = item as PlaceholderParcelItemRecyclerItem
        val roundPreparationPlaceholderItemBinding =
            holder.binding
        with(roundPreparationPlaceholderItemBinding) {
            setItem(placeholderParcelItemRecyclerItem)
            removeItemButton.setOnClickListener {
                onPlaceholderClick?.invoke(placeholderParcelItemRecyclerItem)
            }
            // Control parameter rows
            val uiModel = placeholderParcelItemRecyclerItem.uiModel
            // Captured once outside the click lambda. It may be null, and that null is passed to
            // onParameterClick unchanged.
            val prepId = uiModel.prepId
            val rows = uiModel.controlParameterEntries
            // The non-compact variant renders every tile as non-interactive
            val displayRows = if (isCompact) rows else rows.map { ControlParameterRowUiModel.copyAsNonInteractive(it) }
            // Because 5 is odd, the renderer first adds a Space at index 5, so the first tile sits
            // at child index 6, in the same column position as in the parcel item grid.
            renderControlParameterRows(gridLayout, displayRows, startChildIndex = 5) { row, _ ->
                onParameterClick?.invoke(prepId, row.cpId)
            }
        }
    }

    override fun isForItem(item: RecyclerItem): Boolean = item is PlaceholderParcelItemRecyclerItem

    override fun getLayoutId(): Int = R.layout.item_round_prep_placeholder_item
}
