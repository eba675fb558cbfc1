/*
 * Shows StatusSum items as rows inflated from ItemStatusBinding, each one bound through setStatus.
 */
package com.fenratro.mobile.feature.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.ItemStatusBinding
import com.fenratro.mobile.shared.DataBoundListAdapter

class StatusSumAdapter(diffUtil: DiffUtil.ItemCallback<StatusSum>) :
    DataBoundListAdapter<StatusSum, ItemStatusBinding>(diffUtil) {

    companion object {
        /**
         * Rows are matched by deliveryStatus and compared by data-class equality, so a new count
         * for the same status updates that row in place rather than being treated as a new item.
         */
        val diffUtil = object : DiffUtil.ItemCallback<StatusSum>() {
            override fun areContentsTheSame(oldItem: StatusSum, newItem: StatusSum) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: StatusSum, newItem: StatusSum) =
                oldItem.deliveryStatus == newItem.deliveryStatus
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStatusBinding {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bind(binding: ItemStatusBinding, item: StatusSum, position: Int) {
        binding.setStatus(item)
    }
}
