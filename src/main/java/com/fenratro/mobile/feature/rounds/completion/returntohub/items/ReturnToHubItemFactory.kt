/*
 * Binds ReturnToHubItemRecyclerItem entries of a typed RecyclerView adapter to the
 * item_return_to_hub layout. On each bind it sets the item on the binding and renders the item's
 * control parameter rows into contentGrid. Each row change calls the constructor callback with the
 * item's ui model and the touched row, so the owner can tell which hub item changed.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.ItemReturnToHubBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.renderControlParameterRows

class ReturnToHubItemFactory(
    private val onControlParameterChanged: (ReturnToHubItemUiModel, ControlParameterRowUiModel) -> Unit
) : ClickableTypedAdapterFactory<ReturnToHubItemRecyclerItem, ItemReturnToHubBinding>(null) {
    override fun bind(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<ItemReturnToHubBinding>,
        payloads: List<Any>
    ) {
        // Throws ClassCastException for any other item type; isForItem is what keeps other types
        // away from this factory.
        item as ReturnToHubItemRecyclerItem
        holder.binding.apply {
            setItem(item)
            // The rows are rendered again on every bind. Each row tap is forwarded with this
            // item's ui model, so the callback can tell which item it belongs to.
            renderControlParameterRows(contentGrid, item.uiModel.controlParameterRows, 5) { controlParameter, _ ->
                onControlParameterChanged(item.uiModel, controlParameter)
            }
        }
    }

    /**
     * Accepts only ReturnToHubItemRecyclerItem, the same type that bind casts to.
     */
    override fun isForItem(item: RecyclerItem): Boolean {
        return item is ReturnToHubItemRecyclerItem
    }

    override fun getLayoutId(): Int {
        return R.layout.item_return_to_hub
    }
}
