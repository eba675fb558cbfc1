/*
 * Renders task rows, hub header rows and empty-hub rows through data binding. A model's
 * layoutResId is its view type: createBinding turns that id back into a binding, and bind casts
 * the model by binding type, so each layout id must stay paired with one model class. Clicks are
 * wired once per task holder and reach the observer with the item at the holder's current
 * position.
 */
package com.fenratro.mobile.feature.sfs.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsHubHeaderBinding
import com.fenratro.mobile.SfsTaskItemBinding
import com.fenratro.mobile.databinding.RowSfsNoTasksBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class SfsTaskListAdapter(
    val clickListener: SfsTasksObserver
) : DataBoundListAdapter<SfsTaskListUiModel, ViewDataBinding>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SfsTaskListUiModel>() {
            // Data-class equality, which for SfsTaskItem compares only task and dateFormatter, not
            // the fields derived from them.
            override fun areContentsTheSame(
                oldItem: SfsTaskListUiModel,
                newItem: SfsTaskListUiModel
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: SfsTaskListUiModel,
                newItem: SfsTaskListUiModel
            ): Boolean = oldItem.key == newItem.key

            override fun getChangePayload(
                oldItem: SfsTaskListUiModel,
                newItem: SfsTaskListUiModel
            ): Any = this
        }
    }

    /**
     * For example, an SfsTaskNoItem yields R.layout.row_sfs_no_tasks, which createBinding turns
     * into RowSfsNoTasksBinding and bind then leaves untouched.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutResId

    override fun bind(binding: ViewDataBinding, model: SfsTaskListUiModel, position: Int) {
        when (binding) {
            is SfsTaskItemBinding -> {
                // The cast holds because only row_sfs_tasks yields this binding and only
                // SfsTaskItem reports that layout.
                val sfsTaskItem = model as SfsTaskListUiModel.SfsTaskItem
                binding.setItem(sfsTaskItem)
                binding.txtStatus.setText(
                    ETaskStatus.fromInstructions(sfsTaskItem.instructions)
                )
            }
            is SfsHubHeaderBinding -> {
                binding.setHubHeader(model as SfsTaskListUiModel.SfsHubHeader)
            }
            else -> Unit
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == R.layout.row_sfs_tasks -> {
                SfsTaskItemBinding.inflate(inflater, parent, false)
            }
            viewType == R.layout.row_sfs_task_header -> {
                SfsHubHeaderBinding.inflate(inflater, parent, false)
            }
            viewType == R.layout.row_sfs_no_tasks -> {
                RowSfsNoTasksBinding.inflate(inflater, parent, false)
            }
            else -> {
                // Reached only if a model reports a layout id not listed above.
                error("Cannot handle viewType: $viewType")
            }
        }
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<ViewDataBinding>) {
        val binding = holder.binding
        if (binding is SfsTaskItemBinding) {
            binding.root.setOnClickListener {
                // Position is read at click time rather than captured at creation, because the
                // holder is reused for other items; NO_POSITION means it has been removed or not
                // yet laid out.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val task = getItem(position) as SfsTaskListUiModel.SfsTaskItem
                clickListener.invoke(task)
            }
        }
    }
}
