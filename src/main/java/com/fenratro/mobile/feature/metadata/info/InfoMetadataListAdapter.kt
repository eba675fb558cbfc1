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
            // A resource value is posted and so set after this bind call returns. The elvis branch
            // runs only when valueRes is null, since post returns a non-null Boolean.
            binding.root.post {
                binding.setValue(binding.root.context.getString(it))
            }
        } ?: item.value.let {
            binding.setValue(it)
        }
        // An empty label hides its view so the row shows only the value. This method never makes
        // the label visible again.
        if (item.label.isEmpty()) {
            binding.labelView.visibility = View.GONE
        }
    }
}
