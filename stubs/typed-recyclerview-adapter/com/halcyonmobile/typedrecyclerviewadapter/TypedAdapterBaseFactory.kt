// Stand-in for halcyon typed-recyclerview-adapter (not served), written from the app's callers.
package com.halcyonmobile.typedrecyclerviewadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Handles one kind of item of a TypedRecyclerViewAdapter: says which items it takes, inflates
 * their data-binding layout and binds an item to it.
 */
abstract class TypedAdapterBaseFactory<Item : RecyclerItem, Binding : ViewDataBinding> {

    abstract fun isForItem(item: RecyclerItem): Boolean

    abstract fun getLayoutId(): Int

    abstract fun bind(item: RecyclerItem, holder: BindingViewHolder<Binding>, payloads: List<Any>)

    open fun createViewHolder(viewGroup: ViewGroup, layoutId: Int): BindingViewHolder<Binding> =
        BindingViewHolder(
            DataBindingUtil.inflate<Binding>(LayoutInflater.from(viewGroup.context), layoutId, viewGroup, false)
        )

    /** Holds the binding of one row. */
    class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
