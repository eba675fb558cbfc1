/*
 * Shows a task's detail list with one view type per CreateRoundTaskDetailItemUiModel subtype.
 * getItemViewType maps each row to a type code, and createBinding inflates the binding for that
 * code. bind then checks the binding's class to tell which model it holds and fills it. Divider
 * rows need no bind work. The shared diffUtil matches rows by getItemId and redraws them when
 * data-class equality fails.
 */
package com.fenratro.mobile.feature.rounds.create.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.CreateRoundTaskDetailItemBinding
import com.fenratro.mobile.CreateRoundTaskItem
import com.fenratro.mobile.DividerItemBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.DataBoundListAdapter

class CreateRoundTaskItemDetailAdapter(diffCallback: DiffUtil.ItemCallback<CreateRoundTaskDetailItemUiModel>) :
    DataBoundListAdapter<CreateRoundTaskDetailItemUiModel, ViewDataBinding>(diffCallback) {
    companion object {
        /**
         * getItemViewType and createBinding must use the same codes; any other code makes
         * createBinding throw.
         */
        private const val HEADER = 0
        private const val DIVIDER = 1
        private const val ITEM = 2
        val diffUtil = object : DiffUtil.ItemCallback<CreateRoundTaskDetailItemUiModel>() {
            override fun areContentsTheSame(
                oldItem: CreateRoundTaskDetailItemUiModel,
                newItem: CreateRoundTaskDetailItemUiModel
            ): Boolean {
                // Uses data-class equality, so a changed scanned flag or header count redraws the
                // row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: CreateRoundTaskDetailItemUiModel,
                newItem: CreateRoundTaskDetailItemUiModel
            ): Boolean {
                // For example, an Item whose isScanned flips from false to true keeps its id, so
                // it is updated in place and not removed and re-added.
                return oldItem.getItemId() == newItem.getItemId()
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new subtype does not compile until it
        // gets a view type.
        return when (getItem(position)) {
            is CreateRoundTaskDetailItemUiModel.Header -> {
                HEADER
            }
            CreateRoundTaskDetailItemUiModel.HeaderDivider -> {
                DIVIDER
            }
            is CreateRoundTaskDetailItemUiModel.Item -> {
                ITEM
            }
        }
    }

    override fun bind(binding: ViewDataBinding, item: CreateRoundTaskDetailItemUiModel, position: Int) {
        // The binding class picks the branch, not the position. The casts below rely on HEADER
        // rows always getting a CreateRoundTaskItem and ITEM rows a
        // CreateRoundTaskDetailItemBinding.
        if (binding is CreateRoundTaskItem) {
            val summary = (item as CreateRoundTaskDetailItemUiModel.Header).itemSummary
            binding.apply {
                setItem(summary)
                // For example, confirmed 3 and total 5 become the two format arguments of
                // create_round_scan_progress.
                statusText.text = root.context.getString(
                    R.string.create_round_scan_progress,
                    summary.confirmed,
                    summary.total
                )
            }
        } else if (binding is CreateRoundTaskDetailItemBinding) {
            binding.apply {
                val parcelItem = (item as CreateRoundTaskDetailItemUiModel.Item)
                setItem(parcelItem)
                // The tint is set on every bind, so a recycled view does not keep the previous
                // row's color.
                scannedCheckbox.background.setTint(root.context.getColor(parcelItem.colorRes))
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            HEADER -> {
                CreateRoundTaskItem.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            DIVIDER -> {
                DividerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            }
            ITEM -> {
                CreateRoundTaskDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            else -> {
                // Reached only if a view type other than the three codes is passed in.
                throw IllegalArgumentException("Unknown viewType for adapter")
            }
        }
    }
}
