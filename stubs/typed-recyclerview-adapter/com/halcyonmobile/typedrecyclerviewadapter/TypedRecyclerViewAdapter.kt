// Stand-in for halcyon typed-recyclerview-adapter (not served), written from the app's callers.
package com.halcyonmobile.typedrecyclerviewadapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list adapter whose rows are drawn by registered factories: each item goes to the first
 * factory that takes it. Rows are the same row when their ids match, and unchanged when equal.
 */
open class TypedRecyclerViewAdapter<T : RecyclerItem> : ListAdapter<T, TypedAdapterBaseFactory.BindingViewHolder<ViewDataBinding>>(
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
) {
    private val factories = mutableListOf<TypedAdapterBaseFactory<*, *>>()

    fun register(factory: TypedAdapterBaseFactory<*, *>) {
        factories.add(factory)
    }

    public override fun getItem(position: Int): T = super.getItem(position)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = factories.indexOfFirst { it.isForItem(item) }
        check(index >= 0) { "No factory registered for $item" }
        return index
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedAdapterBaseFactory.BindingViewHolder<ViewDataBinding> {
        val factory = factories[viewType] as TypedAdapterBaseFactory<*, ViewDataBinding>
        return factory.createViewHolder(parent, factory.getLayoutId())
    }

    override fun onBindViewHolder(holder: TypedAdapterBaseFactory.BindingViewHolder<ViewDataBinding>, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: TypedAdapterBaseFactory.BindingViewHolder<ViewDataBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val factory = factories[holder.itemViewType] as TypedAdapterBaseFactory<*, ViewDataBinding>
        factory.bind(getItem(position), holder, payloads)
        holder.binding.executePendingBindings()
    }
}
