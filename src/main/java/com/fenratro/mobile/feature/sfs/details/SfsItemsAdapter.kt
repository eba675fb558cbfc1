/*
 * Binds task item UI models to inflated item rows in a data-bound list adapter, using a DiffUtil
 * callback that can be swapped through the constructor.
 */
package com.fenratro.mobile.feature.sfs.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.R
import com.fenratro.mobile.SFSItemBinding
import com.fenratro.mobile.feature.sfs.tasks.ETaskItemStatus
import com.fenratro.mobile.feature.sfs.tasks.labelRes
import com.fenratro.mobile.shared.DataBoundListAdapter

class SfsItemsAdapter(diffUtil: DiffUtil.ItemCallback<SfsItemUiModel> = Companion.diffUtil) :
    DataBoundListAdapter<SfsItemUiModel, SFSItemBinding>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SfsItemUiModel>() {
            // Rows are matched by name only, so two items sharing a name count as the same row.
            override fun areItemsTheSame(oldItem: SfsItemUiModel, newItem: SfsItemUiModel): Boolean {
                return oldItem.name == newItem.name
            }

            // Uses data-class equality, so a change in any field, including lastOfflineUpdatedAt,
            // rebinds the row.
            override fun areContentsTheSame(oldItem: SfsItemUiModel, newItem: SfsItemUiModel): Boolean {
                return oldItem == newItem
            }
        }

    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SFSItemBinding {
        return SFSItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }


    override fun bind(binding: SFSItemBinding, item: SfsItemUiModel, position: Int) {
        binding.setUiModel(item)
        // The label's own binding writes its caption into valueView; the value goes beside it.
        binding.labelName.extraView.text = item.name
        binding.labelBarcode.extraView.text = item.barcode
        binding.labelQuantity.extraView.text = item.quantity
        // The status string must equal an ETaskItemStatus entry name exactly; an unknown value
        // falls back to the pending label.
        binding.labelStatus.extraView.setText(ETaskItemStatus.entries.find { it.name == item.status }?.labelRes ?: R.string.sfs_task_item_status_pending)
    }
}
