/*
 * Shows a task list made of hub header rows and task rows, picking the layout and binding from
 * each item's layoutRes. Header icon clicks are wired once per view holder and report a hub id
 * plus a selection flag to the listener passed in the constructor. Binding then just pushes the
 * item into the matching generated binding. The DiffUtil callback treats rows as the same when
 * their ids match, and as unchanged when they are equal as data classes.
 */
package com.fenratro.mobile.feature.driver.mission.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.HubHeaderBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.TaskItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class TaskListAdapter(
    private val listener: (hubId: String, isSelected: Boolean) -> Unit
) : DataBoundListAdapter<TaskListUiModel, ViewDataBinding>(diffUtil) {

    /**
     * The layout resource doubles as the view type, so createBinding receives R.layout ids
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than these two layouts throws, so every item's layoutRes must be one
        // of them.
        return when (viewType) {
            R.layout.item_task -> TaskItemBinding.inflate(layoutInflater, parent, false)
            R.layout.item_hub_header -> HubHeaderBinding.inflate(layoutInflater, parent, false)
            else -> throw IllegalStateException("Cannot handle viewType: $viewType")
        }
    }

    /**
     * Runs once per holder, so the click listener looks up the position at click time instead of
     * capturing an item. NO_POSITION means the row is being removed or is not yet laid out.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<ViewDataBinding>) {
        when (val binding = holder.binding) {
            is HubHeaderBinding -> {
                binding.iconImage.setOnClickListener {
                    val position = holder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val model = getItem(position)
                        // The position may now hold a task row, so only hub headers report a
                        // change; a collapsed header is selected, an expanded one deselected.
                        if (model is TaskListUiModel.HubHeader) {
                            listener(model.hubId, model.isCollapsed)
                        }
                    }
                }
            }
        }
    }

    override fun bind(binding: ViewDataBinding, item: TaskListUiModel, position: Int) {
        when (binding) {
            is TaskItemBinding -> {
                // The cast depends on the view type matching the item type, which getItemViewType
                // and createBinding keep in step.
                binding.setTaskItem(item as TaskListUiModel.TaskItem)
            }
            is HubHeaderBinding -> {
                binding.setHubHeader(item as TaskListUiModel.HubHeader)
            }
        }
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<TaskListUiModel>() {
            override fun areItemsTheSame(oldItem: TaskListUiModel, newItem: TaskListUiModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TaskListUiModel, newItem: TaskListUiModel): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: TaskListUiModel, newItem: TaskListUiModel): Any {
                // Any non-null payload lets RecyclerView's default item animator reuse the
                // existing holder for a change, instead of cross-fading two holders.
                return this
            }
        }
    }
}
