package com.fenratro.mobile.feature.rounds.preparation.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.ChecklistTaskDetailBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.SelectableParcelItemBinding
import com.fenratro.mobile.SelectableServiceBinding
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.renderControlParameterRows
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

/**
 * Checklist rows: a tap on an item's checkbox toggles it, on its quantity opens the quantity
 * input, on one of its control parameter rows starts that reading's capture; a tap on a service's
 * checkbox toggles the service.
 */
class ParcelCheckItemsAdapter(
    val onTaskClick: (ChecklistItemUiModel.SelectableParcelItemUiModel) -> Unit,
    val onQuantityClick: (ChecklistItemUiModel.SelectableParcelItemUiModel) -> Unit,
    val onServiceClick: (ChecklistItemUiModel.SelectableServiceUiModel) -> Unit = {},
    val onControlParameterClick: (ChecklistItemUiModel.SelectableParcelItemUiModel, ControlParameterRowUiModel) -> Unit = { _, _ -> }
) : DataBoundListAdapter<ChecklistItemUiModel, ViewDataBinding>(DIFF) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChecklistItemUiModel.TaskDetail -> R.layout.item_checklist_task_detail
        is ChecklistItemUiModel.SelectableParcelItemUiModel -> R.layout.item_selectable_parcel_item
        is ChecklistItemUiModel.SelectableServiceUiModel -> R.layout.item_selectable_service
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)

    override fun onViewHolderCreated(holder: DataBoundViewHolder<out ViewDataBinding>) {
        // Rows look up their item at click time, so recycled rows report the item they show.
        fun itemAt(): ChecklistItemUiModel? =
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(::getItem)
        when (val binding = holder.binding) {
            is SelectableParcelItemBinding -> {
                binding.checkBox.setOnClickListener {
                    (itemAt() as? ChecklistItemUiModel.SelectableParcelItemUiModel)?.let(onTaskClick)
                }
                binding.clickableLabel.root.setOnClickListener {
                    (itemAt() as? ChecklistItemUiModel.SelectableParcelItemUiModel)?.let(onQuantityClick)
                }
            }
            is SelectableServiceBinding -> binding.checkBox.setOnClickListener {
                (itemAt() as? ChecklistItemUiModel.SelectableServiceUiModel)?.let(onServiceClick)
            }
        }
    }

    override fun bind(binding: ViewDataBinding, item: ChecklistItemUiModel, position: Int) {
        when (item) {
            is ChecklistItemUiModel.TaskDetail -> (binding as ChecklistTaskDetailBinding).setTaskDetail(item)
            is ChecklistItemUiModel.SelectableParcelItemUiModel -> with(binding as SelectableParcelItemBinding) {
                setItem(item)
                // The grid keeps its own children; only the control parameter rows are rebuilt.
                renderControlParameterRows(grid, item.controlParameterEntries, GRID_FIXED_CHILDREN) { row, _ -> onControlParameterClick(item, row) }
            }
            is ChecklistItemUiModel.SelectableServiceUiModel -> (binding as SelectableServiceBinding).setItem(item)
        }
    }

    private companion object {
        /** Children of the item grid laid out by the layout itself: checkbox, two guides, four labels. */
        const val GRID_FIXED_CHILDREN = 7

        val DIFF = object : DiffUtil.ItemCallback<ChecklistItemUiModel>() {
            override fun areItemsTheSame(oldItem: ChecklistItemUiModel, newItem: ChecklistItemUiModel): Boolean =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChecklistItemUiModel, newItem: ChecklistItemUiModel): Boolean =
                oldItem == newItem
        }
    }
}
