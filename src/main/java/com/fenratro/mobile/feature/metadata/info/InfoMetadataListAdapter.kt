package com.fenratro.mobile.feature.metadata.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.LabelBinding
import com.fenratro.mobile.shared.DataBoundListAdapter

class InfoMetadataListAdapter :
    DataBoundListAdapter<InfoMetadataUiModel, LabelBinding>(diffUtil) {
    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<InfoMetadataUiModel>() {
            // Rows are matched by label alone, so two entries sharing a label count as the same
            // item to DiffUtil.
            override fun areItemsTheSame(
                oldItem: InfoMetadataUiModel,
                newItem: InfoMetadataUiModel
            ) = oldItem.label == newItem.label

            override fun areContentsTheSame(
                oldItem: InfoMetadataUiModel,
                newItem: InfoMetadataUiModel
            ) = oldItem == newItem
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(binding: LabelBinding, item: InfoMetadataUiModel, position: Int) {
        binding.setLabel(item.label)
        item.valueRes?.let {
            // A resource value is resolved and set within this bind call. The elvis branch
            // runs only when valueRes is null, since this block returns a non-null Unit.
            binding.setValue(binding.root.context.getString(it))
        } ?: item.value.let {
            binding.setValue(it)
        }
        // An empty label hides its view so the row shows only the value. A non-empty label
        // makes the label visible again.
        if (item.label.isEmpty()) {
            binding.labelView.visibility = View.GONE
        } else {
            binding.labelView.visibility = View.VISIBLE
        }
    }
}
