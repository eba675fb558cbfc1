/*
 * Binds each dispatcher row in the list: the adapter picks this factory for any
 * DispatcherRecyclerItem, inflates item_dispatcher, writes the dispatcher's full name into
 * nameText, and passes row clicks on as the clicked position.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers

import android.annotation.SuppressLint
import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.DispatcherItemBinding
import com.fenratro.mobile.R

/**
 * The name is built by string concatenation rather than from a resource, and this annotation
 * silences the lint warning for that.
 */
@SuppressLint("SetTextI18n")
internal class DispatcherItemFactory(onItemClick: (Int) -> Unit) :
    ClickableTypedAdapterFactory<DispatcherRecyclerItem, DispatcherItemBinding>(onItemClick) {

    override fun bind(
        recyclerItem: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<DispatcherItemBinding>,
        payloads: List<Any>
    ) {
        // The cast holds because the adapter sends items here only when isForItem accepts them.
        // Payloads are ignored, so every bind rewrites the whole name, first and last name joined
        // by one space.
        holder.binding.nameText.text =
            "${(recyclerItem as DispatcherRecyclerItem).dispatcher.firstName} ${recyclerItem.dispatcher.lastName}"
    }

    override fun isForItem(recyclerItem: RecyclerItem) = recyclerItem is DispatcherRecyclerItem
    override fun getLayoutId() = R.layout.item_dispatcher
}
