/*
 * Lists product search results, binding each result to its row and passing a tap on the row's
 * action button to the ReturnedProductsSearchResultHandler. Rows are diffed with the companion's
 * diffUtil, which matches them by productId.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.ProductResultItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter

class ReturnedProductResultListAdapter(val clickListener: ReturnedProductsSearchResultHandler) :
    DataBoundListAdapter<ReturnedProductResultUiModel, ProductResultItemBinding>(diffUtil) {

    override fun createBinding(
        parent: ViewGroup,
        position: Int
    ): ProductResultItemBinding {
        return ProductResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(
        binding: ProductResultItemBinding,
        item: ReturnedProductResultUiModel,
        position: Int
    ) {
        binding.setResult(item)
        // Set on every bind, so a recycled row reports the item it shows now, not the one it
        // showed first.
        binding.actionButton.setOnClickListener { clickListener(item) }
    }

    companion object {

        val diffUtil = object : DiffUtil.ItemCallback<ReturnedProductResultUiModel>() {

            override fun areItemsTheSame(oldItem: ReturnedProductResultUiModel, newItem: ReturnedProductResultUiModel): Boolean {
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(oldItem: ReturnedProductResultUiModel, newItem: ReturnedProductResultUiModel): Boolean {
                // Data class equality compares all five constructor properties, so any change,
                // such as a new price, rebinds the row.
                return oldItem == newItem
            }

        }
    }
}
