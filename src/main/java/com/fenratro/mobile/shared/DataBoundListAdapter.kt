package com.fenratro.mobile.shared

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBoundListAdapter<T, VB : ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, DataBoundViewHolder<out VB>>(diffCallback) {

    /**
     * Final, so every holder passes through onViewHolderCreated before it is bound.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<VB> {
        val holder = DataBoundViewHolder<VB>(createBinding(parent, viewType))
        onViewHolderCreated(holder)
        return holder
    }

    open fun onViewHolderCreated(holder: DataBoundViewHolder<out VB>) {}

    /** Public, so row listeners can read the item at a clicked position. */
    public override fun getItem(position: Int): T = super.getItem(position)

    override fun onBindViewHolder(holder: DataBoundViewHolder<out VB>, position: Int) {
        val binding = holder.binding
        try {
            bind(binding, getItem(position), position)
            // Applies pending binding changes now rather than on the next frame, so the row is
            // laid out with its data.
            binding.executePendingBindings()
        } catch (ex: ClassCastException) {
            // The binding did not fit the item; refresh the list once the view is free
            binding.root.post { notifyDataSetChanged() }
        }
    }

    /**
     * A ClassCastException from bind() (a binding that does not fit the item) is caught in
     * onBindViewHolder.
     */
    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun bind(binding: VB, item: T, position: Int)
}
