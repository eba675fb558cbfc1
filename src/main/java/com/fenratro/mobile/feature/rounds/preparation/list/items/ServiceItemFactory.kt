/*
 * Binds a service entry. The binding gets the wrapped service item, its sequence as the count and
 * a fixed visible flag, and a row tap hands the wrapper to the optional callback.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import android.view.ViewGroup
import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.ServiceItemBinding

class ServiceItemFactory(
    private val onClick: ((ServiceRecyclerItem) -> Unit)?,
) : ClickableTypedAdapterFactory<ServiceRecyclerItem, ServiceItemBinding>(null) {

    override fun bind(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<ServiceItemBinding>,
        payloads: List<Any>
    ) {
        val serviceRecyclerItem = item as ServiceRecyclerItem
        val binding = holder.binding
        with(binding) {
            setItem(serviceRecyclerItem.serviceItem)
            root.setOnClickListener { onClick?.invoke(serviceRecyclerItem) }
            setVisible(true)
            setCount(serviceRecyclerItem.sequence)
            // On every bind, start and end margins are set to the first keyline, replacing the
            // layout's own values. The cast requires the parent to supply margin-capable layout
            // params, otherwise it throws.
            val marginStartEnd = root.resources.getDimensionPixelSize(R.dimen.first_keyline)
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = marginStartEnd
            params.marginEnd = marginStartEnd
            // The params are assigned back so the view takes up the changed margins on its next
            // layout pass.
            root.layoutParams = params
        }
    }

    override fun isForItem(item: RecyclerItem): Boolean = item is ServiceRecyclerItem

    override fun getLayoutId(): Int = R.layout.item_service
}
