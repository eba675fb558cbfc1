package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.FilterItemBinding
import com.fenratro.mobile.R

class FilterItemFactory(onClick: ((FilterRecyclerItem) -> Unit)?) :
    ClickableTypedAdapterFactory<FilterRecyclerItem, FilterItemBinding>(onClick) {

    /**
     * Binds the label by resolving labelRes against the root view's resources on every bind.
     */
    override fun a(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder,
        list: List<*>
    ) {
        val filterRecyclerItem = item as FilterRecyclerItem
        val filterItemBinding = holder.u as FilterItemBinding
        with(filterItemBinding) {
            text = root.getResources().getString(filterRecyclerItem.filterOption.labelRes)
        }
    }

    /**
     * Only FilterRecyclerItem instances are bound by this factory.
     */
    override fun b(item: RecyclerItem): Boolean {
        return item is FilterRecyclerItem
    }

    /**
     * Layout this factory inflates for its items.
     */
    override fun d(): Int {
        return R.layout.item_list_filter
    }
}
