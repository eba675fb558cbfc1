/*
 * Shows the tasks of a manually built round as a data-bound list. Rows are matched by the parcel's
 * taskId and count as unchanged only when the whole UI model is equal, so a change to any field
 * rebinds that row. Each bind sets the model on the binding and fills the progress text from
 * confirmed and total. Each new view holder gets a click listener on its row and a touch listener
 * on its status icon, both given this adapter and the holder.
 */
package com.fenratro.mobile.feature.rounds.create.scan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.CreateRoundTaskItem
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class ManualRoundTaskAdapter(callback: DiffUtil.ItemCallback<CreateRoundTaskItemUiModel>) : DataBoundListAdapter<CreateRoundTaskItemUiModel, CreateRoundTaskItem>(callback) {
    /**
     * Must be assigned before it is read; reading it unset throws.
     */
    lateinit var updateHelper: ManualScanActions
    var onSelection: ((RecyclerView.ViewHolder) -> Unit)? = null

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<CreateRoundTaskItemUiModel>() {
            override fun areContentsTheSame(oldItem: CreateRoundTaskItemUiModel, newItem: CreateRoundTaskItemUiModel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CreateRoundTaskItemUiModel, newItem: CreateRoundTaskItemUiModel): Boolean {
                return oldItem.parcel.taskId == newItem.parcel.taskId
            }
        }
    }

    override fun createBinding(parent: ViewGroup, position: Int): CreateRoundTaskItem {
        return CreateRoundTaskItem.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: CreateRoundTaskItem, item: CreateRoundTaskItemUiModel, position: Int) {
        with(item) {
            binding.setItem(this)
            // For example confirmed 2 and total 5 are passed in that order as the two format
            // arguments of the progress string.
            binding.statusText.text = binding.root.context.getString(R.string.create_round_scan_progress, confirmed, total)
        }
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<CreateRoundTaskItem>) {
        holder.binding.root.setOnClickListener(TaskItemClickListener(this@ManualRoundTaskAdapter, holder))
        holder.binding.statusIcon.setOnTouchListener(TaskItemTouchListener(this@ManualRoundTaskAdapter, holder))
    }
}
