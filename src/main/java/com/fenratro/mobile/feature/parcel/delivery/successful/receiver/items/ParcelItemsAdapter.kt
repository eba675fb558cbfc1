/*
 * Feeds ParcelItemUiModel rows into a data-bound list. Each row inflates a
 * ParcelSuccessfulDeliveryItemBinding and receives its model through setItem, while the shared
 * diff callback decides which rows change when a new list is submitted.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.ParcelSuccessfulDeliveryItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter

internal class ParcelItemsAdapter(
    diffCallback: DiffUtil.ItemCallback<ParcelItemUiModel>,
) : DataBoundListAdapter<ParcelItemUiModel, ParcelSuccessfulDeliveryItemBinding>(diffCallback) {

    public companion object {
        val diffUtil = object : DiffUtil.ItemCallback<ParcelItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: ParcelItemUiModel,
                newItem: ParcelItemUiModel,
            ): Boolean {
                // Rows count as the same item when the parcel item ids match, so a changed row is
                // updated in place rather than removed and re-added.
                return oldItem.item.id == newItem.item.id
            }

            override fun areContentsTheSame(
                oldItem: ParcelItemUiModel,
                newItem: ParcelItemUiModel,
            ): Boolean {
                // Data-class equality compares all five constructor fields, so a new selected
                // quantity redraws the row.
                return oldItem == newItem
            }
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ParcelSuccessfulDeliveryItemBinding {
        return ParcelSuccessfulDeliveryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        binding: ParcelSuccessfulDeliveryItemBinding,
        item: ParcelItemUiModel,
        position: Int,
    ) = binding.setItem(item)
}
