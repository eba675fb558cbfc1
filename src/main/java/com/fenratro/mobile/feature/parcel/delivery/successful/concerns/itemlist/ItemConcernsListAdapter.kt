/*
 * Shows ConcernItem rows in a data-bound list adapter, matching rows by itemId and comparing their
 * content with data-class equality. A tap on a row's button or icon becomes that row's current
 * item and is passed to onItemClick.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.ConcernItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class ItemConcernsListAdapter(val onItemClick: (ConcernsItemListViewModel.ConcernItem) -> Unit) :
    DataBoundListAdapter<ConcernsItemListViewModel.ConcernItem, ConcernItemBinding>(diffUtil) {
    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<ConcernsItemListViewModel.ConcernItem>() {
            // The same itemId means the same row, so a changed concern redraws that row in place
            // instead of removing and inserting it.
            override fun areItemsTheSame(
                oldItem: ConcernsItemListViewModel.ConcernItem,
                newItem: ConcernsItemListViewModel.ConcernItem
            ): Boolean = oldItem.itemId == newItem.itemId

            // Compares all four constructor fields, so new concern text or a new primary colour
            // counts as a change.
            override fun areContentsTheSame(
                oldItem: ConcernsItemListViewModel.ConcernItem,
                newItem: ConcernsItemListViewModel.ConcernItem
            ): Boolean = oldItem == newItem

            override fun getChangePayload(
                oldItem: ConcernsItemListViewModel.ConcernItem,
                newItem: ConcernsItemListViewModel.ConcernItem
            ): Any = this
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ConcernItemBinding =
        ConcernItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(binding: ConcernItemBinding, item: ConcernsItemListViewModel.ConcernItem, position: Int) {
        binding.setConcernItem(item)
    }

    /**
     * Listeners are set once per holder rather than on each bind, so each click looks up the item
     * from the holder's current position.
     */
    override fun onViewHolderCreated(viewHolder: DataBoundViewHolder<ConcernItemBinding>) {
        viewHolder.binding.button.setOnClickListener {
            // NO_POSITION appears while the row is being removed or the layout is pending; getItem
            // would fail on it.
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
        }
        viewHolder.binding.icon.setOnClickListener {
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
        }
    }
}
