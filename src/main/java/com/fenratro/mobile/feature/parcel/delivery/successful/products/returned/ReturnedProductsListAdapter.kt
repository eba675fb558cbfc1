/*
 * Shows returned products under section headers in a RecyclerView. Each item's layoutRes() serves
 * as its view type, createBinding maps that id to the product or header binding, and bind casts
 * the item to the model matching that binding. Only product rows get a click listener, set once
 * per view holder. Rows count as the same in diffs when stableId() matches, and are redrawn when
 * the models are not equal.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.ProductItemBinding
import com.fenratro.mobile.ProductSectionHeaderBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class ReturnedProductsListAdapter(val clickListener: (ReturnedProductUiModel) -> Unit) : DataBoundListAdapter<ReturnedProductUiModel, ViewDataBinding>(diffCallback = diffCallback) {

    /**
     * The view type is a layout resource id, so it must be item_product or item_section_header, or
     * createBinding throws.
     */
    override fun getItemViewType(position: Int) = getItem(position).layoutRes()

    override fun bind(binding: ViewDataBinding, item: ReturnedProductUiModel, position: Int) {
        when (binding) {
            is ProductItemBinding -> binding.setProduct((item as ReturnedProductUiModel.ProductModel))
            is ProductSectionHeaderBinding -> binding.setSectionHeader((item as ReturnedProductUiModel.SectionHeader))
        }
    }

    /**
     * Any other view type ends in error(), which throws IllegalStateException with the unknown id.
     */
    override fun createBinding(group: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(group.context)

        return when (viewType) {
            R.layout.item_product -> ProductItemBinding.inflate(inflater, group, false)
            R.layout.item_section_header -> ProductSectionHeaderBinding.inflate(inflater, group, false)
            else -> error("Cannot handle viewType: $viewType")
        }
    }

    /**
     * Setting the listener here rather than in bind registers it once per holder. Reading
     * bindingAdapterPosition at click time picks the row's current item even after the list has
     * shifted.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<out ViewDataBinding>) {
        val binding = holder.binding
        if (binding is ProductItemBinding) {
            binding.root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder's item was removed or the adapter is mid-update, so
                // such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    clickListener(getItem(position))
                }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ReturnedProductUiModel>() {
            override fun areItemsTheSame(oldItem: ReturnedProductUiModel, newItem: ReturnedProductUiModel): Boolean = oldItem.stableId() == newItem.stableId()

            // Uses data equality, so any change in amount, currency or product redraws the row.
            override fun areContentsTheSame(oldItem: ReturnedProductUiModel, newItem: ReturnedProductUiModel): Boolean = oldItem == newItem
        }
    }
}
