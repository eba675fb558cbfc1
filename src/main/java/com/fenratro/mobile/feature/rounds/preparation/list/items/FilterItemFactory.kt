/*
 * Binds each filter option to a list row. The row's text comes from the option's label resource,
 * and tapping the row hands the item to the optional callback.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.FilterItemBinding
import com.fenratro.mobile.R

class FilterItemFactory(private val onClick: ((FilterRecyclerItem) -> Unit)?) :
    ClickableTypedAdapterFactory<FilterRecyclerItem, FilterItemBinding>(null) {

    override fun bind(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<FilterItemBinding>,
        payloads: List<Any>
    ) {
        val filterRecyclerItem = item as FilterRecyclerItem
        val filterItemBinding = holder.binding
        with(filterItemBinding) {
            setText(root.getResources().getString(filterRecyclerItem.filterOption.labelRes))
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows. With a null callback, taps do nothing.
            root.setOnClickListener { onClick?.invoke(filterRecyclerItem) }
        }
    }

    override fun isForItem(item: RecyclerItem): Boolean {
        return item is FilterRecyclerItem
    }

    override fun getLayoutId(): Int {
        return R.layout.item_list_filter
    }
}
