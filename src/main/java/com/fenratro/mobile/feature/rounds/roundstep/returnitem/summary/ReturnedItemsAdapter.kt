/*
 * Shows returned items in a RecyclerView through DataBoundListAdapter. DiffUtil matches rows by
 * uniqueId and redraws a row when its payloads are not equal. Each row binds its payload and a
 * name label. When the payload has no name, the label is a numbered fallback. Tapping a row passes
 * that item's uniqueId to the click handler.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.R
import com.fenratro.mobile.ReturnItemBinding
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class ReturnedItemsAdapter(
    private val listener: ReturnedItemsSummaryItemDetailsClickHandler
) : DataBoundListAdapter<ReturnedItemPayload, ReturnItemBinding>(diffUtil) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ReturnItemBinding {
        return ReturnItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(binding: ReturnItemBinding, item: ReturnedItemPayload, position: Int) {
        binding.setPayload(getItem(position))

        // The fallback number is one-based: position 0 gives "1", position 4 gives "5".
        val itemName = getItem(position).name
            ?: binding.root.context.getString(R.string.item_nr, position.inc().toString())
        binding.itemNameLabel.setValue(itemName)
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<out ReturnItemBinding>) {
        holder.binding.root.setOnClickListener {
            // The position is read at tap time rather than captured at bind time, because rows can
            // move after they are bound.
            val position = holder.bindingAdapterPosition
            // NO_POSITION appears while the row is removed or its adapter position is pending, so
            // the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.invoke(getItem(position).uniqueId)
        }

    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<ReturnedItemPayload>() {
            override fun areItemsTheSame(
                oldItem: ReturnedItemPayload,
                newItem: ReturnedItemPayload
            ): Boolean {
                // Identity is uniqueId alone, so an item edited in place keeps its row and only
                // rebinds.
                return oldItem.uniqueId == newItem.uniqueId
            }

            override fun areContentsTheSame(
                oldItem: ReturnedItemPayload,
                newItem: ReturnedItemPayload
            ): Boolean {
                // Contents use equals on the whole payload; any difference triggers a rebind of
                // that row.
                return oldItem == newItem
            }
        }
    }
}
