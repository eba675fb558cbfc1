/*
 * Renders incomplete-parcel rows with a data-bound list adapter. createBinding inflates one row
 * and bind sets its item. The companion diff callback decides which rows are kept, moved or
 * redrawn when a new list arrives.
 */
package com.fenratro.mobile.feature.rounds.close.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.IncompleteParcelItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter

class IncompleteParcelItemListAdapter(diffUtil: DiffUtil.ItemCallback<IncompleteParcelItemUiModel>) :
    DataBoundListAdapter<IncompleteParcelItemUiModel, IncompleteParcelItemBinding>(diffUtil) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<IncompleteParcelItemUiModel>() {
            // Rows are matched by step sequence, so two rows whose sequence is null count as the
            // same item.
            override fun areItemsTheSame(
                oldItem: IncompleteParcelItemUiModel,
                newItem: IncompleteParcelItemUiModel
            ) = oldItem.sequence == newItem.sequence

            // Data-class equality compares both the sequence and the status resource, so a status
            // change redraws the row in place.
            override fun areContentsTheSame(
                oldItem: IncompleteParcelItemUiModel,
                newItem: IncompleteParcelItemUiModel
            ) = oldItem == newItem
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): IncompleteParcelItemBinding {
        // Passing false leaves attaching the row view to the RecyclerView itself.
        return IncompleteParcelItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(
        binding: IncompleteParcelItemBinding,
        item: IncompleteParcelItemUiModel,
        position: Int
    ) {
        binding.setItem(item)
    }
}
