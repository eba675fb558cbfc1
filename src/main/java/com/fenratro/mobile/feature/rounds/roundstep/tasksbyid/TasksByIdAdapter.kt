/*
 * Lists TasksByIdItemUiModel rows through data binding. createBinding inflates each row.
 * onViewHolderCreated attaches one click listener per holder, which reports the row's current item
 * to the click handler. bind sets the model and icon tint for every item, and rows are diffed by
 * stepId.
 */
package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.TasksByIdItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.color.applyImageTint

class TasksByIdAdapter(
    private val clickListener: TasksByIdTaskClickHandler
) : DataBoundListAdapter<TasksByIdItemUiModel, TasksByIdItemBinding>(diffUtil) {

    override fun onViewHolderCreated(holder: DataBoundViewHolder<out TasksByIdItemBinding>) {
        val binding = holder.binding as TasksByIdItemBinding
        binding.root.setOnClickListener {
            // The position is read when the click happens, not at bind time, so moved rows report
            // the right item. NO_POSITION, meaning the holder is being removed or its data is
            // pending, makes the click a no-op.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                clickListener.invoke(getItem(position))
            }
        }
    }

    override fun createBinding(group: ViewGroup, viewType: Int): TasksByIdItemBinding {
        val inflater = LayoutInflater.from(group.context)
        return TasksByIdItemBinding.inflate(
            inflater,
            group,
            false
        )
    }

    override fun bind(binding: TasksByIdItemBinding, item: TasksByIdItemUiModel, position: Int) {
        binding.setUiModel(item)
        // The tint is applied on every bind, so a recycled holder takes the new item's color.
        applyImageTint(binding.leftCircle.circleImage, item.primaryColor)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<TasksByIdItemUiModel>() {
            // Rows with the same stepId count as the same item, so changes to other fields animate
            // as an update instead of a remove and insert.
            override fun areItemsTheSame(
                oldItem: TasksByIdItemUiModel,
                newItem: TasksByIdItemUiModel
            ) = oldItem.stepId == newItem.stepId

            // Content changes are detected with equals, so any differing field rebinds the row.
            override fun areContentsTheSame(
                oldItem: TasksByIdItemUiModel,
                newItem: TasksByIdItemUiModel
            ) = oldItem == newItem
        }
    }
}
