package com.fenratro.mobile.feature.rounds.completion.returntohub.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.ItemReturnToHubBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.renderControlParameterRows

class ReturnToHubItemFactory(
    private val onControlParameterChanged: (ReturnToHubItemUiModel, Any?, Any?, Any?) -> Unit
) : ClickableTypedAdapterFactory<ReturnToHubItemRecyclerItem, ItemReturnToHubBinding>({ }) {
    override fun a(
        item: ReturnToHubItemRecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<ItemReturnToHubBinding>,
        payloads: MutableList<Any?>
    ) {
        holder.binding.apply {
            setItem(item)
            // The rows are rendered again on every bind. Each edit is forwarded with this item's
            // ui model, so the callback can tell which item changed.
            renderControlParameterRows(contentGrid, item.uiModel.controlParameterRows, 5) { controlParameter, index, value ->
                onControlParameterChanged(item.uiModel, controlParameter, index, value)
            }
        }
    }

    override fun b(item: RecyclerItem): Boolean {
        return item is ReturnToHubItemRecyclerItem
    }

    override fun d(): Int {
        return R.layout.item_return_to_hub
    }
}
