/*
 * Lists TaskItem rows, inflating one binding per row and reporting row taps to a TaskListCallbacks
 * listener. The diff callback matches rows by task id and compares their contents by data-class
 * equality, so an updated list rebinds only the rows that changed.
 */
package com.fenratro.mobile.feature.collectionpointmanager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.CPMTaskItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class TaskListAdapter(private val clickListener: TaskListCallbacks) :
    DataBoundListAdapter<TaskItem, CPMTaskItemBinding>(
        diffUtilCallback
    ) {

    companion object {
        val diffUtilCallback = object : DiffUtil.ItemCallback<TaskItem>() {
            // A row keeps its identity while its parcel's taskId is unchanged; it is rebound only
            // when equals on parcel and dateFormatter differs.
            override fun areItemsTheSame(oldItem: TaskItem, newItem: TaskItem) =
                oldItem.parcelReference == newItem.parcelReference

            override fun areContentsTheSame(oldItem: TaskItem, newItem: TaskItem) =
                oldItem == newItem
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CPMTaskItemBinding =
        CPMTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(binding: CPMTaskItemBinding, item: TaskItem, position: Int) {
        binding.setTaskItem(item)
    }

    /**
     * The listener is set once per holder rather than on every bind, so it reads the holder's
     * position at click time.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<out CPMTaskItemBinding>) {
        holder.binding.root.setOnClickListener {
            val position = holder.adapterPosition
            // A row being removed or not yet laid out has no position, and taps on it are ignored.
            if (position != RecyclerView.NO_POSITION) {
                clickListener.invoke(getItem(position))
            }
        }
    }
}
