/*
 * Shows the product summary as one RecyclerView list that mixes seven row kinds: header, asset,
 * asset total, rejected product, rejected total, returned product and returned total. Each item's
 * layoutId serves as its view type. createBinding inflates the generated binding class for that
 * layout, and bind casts the item to the subtype that the binding expects. For the casts to
 * succeed, every ProductSummaryModel subtype must report the layoutId whose binding takes that
 * subtype; a mismatch throws ClassCastException in bind.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.ProductSummaryAssetBinding
import com.fenratro.mobile.ProductSummaryAssetTotalBinding
import com.fenratro.mobile.ProductSummaryHeaderBinding
import com.fenratro.mobile.ProductSummaryRejectedProductBinding
import com.fenratro.mobile.ProductSummaryRejectedProductsTotalBinding
import com.fenratro.mobile.ProductSummaryReturnedProductBinding
import com.fenratro.mobile.ProductSummaryReturnedProductsTotalBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.DataBoundListAdapter

class ProductSummaryListAdapter(
    diffCallback: DiffUtil.ItemCallback<ProductSummaryModel>
) : DataBoundListAdapter<ProductSummaryModel, ViewDataBinding>(diffCallback) {
    /**
     * Using the layout resource id as the view type lets createBinding switch directly on R.layout
     * values, so no separate type constants are needed.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutId
    }

    /**
     * Every branch inflates with attachToRoot false because the RecyclerView attaches item views
     * itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A layoutId outside these seven layouts throws from the else branch.
        return when (viewType) {
            R.layout.item_product_summary_header -> ProductSummaryHeaderBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_product_summary_asset -> ProductSummaryAssetBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_product_summary_asset_total -> ProductSummaryAssetTotalBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_product_summary_rejected_product -> ProductSummaryRejectedProductBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_product_summary_rejected_products_total -> ProductSummaryRejectedProductsTotalBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_product_summary_returned_product -> ProductSummaryReturnedProductBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_product_summary_returned_products_total -> ProductSummaryReturnedProductsTotalBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            else -> error("Cannot handle viewType: $viewType")
        }
    }

    /**
     * The binding type, chosen earlier from the item's layoutId, decides which cast runs; the when
     * has no else because createBinding produces only these seven binding classes.
     */
    override fun bind(binding: ViewDataBinding, item: ProductSummaryModel, position: Int) {
        when (binding) {
            is ProductSummaryHeaderBinding -> binding.setHeaderItem(item as ProductSummaryModel.HeaderItem)
            is ProductSummaryAssetBinding -> binding.setAssetItem(item as ProductSummaryModel.AssetItem)
            is ProductSummaryAssetTotalBinding -> binding.setAssetsTotal(item as ProductSummaryModel.AssetsTotal)
            is ProductSummaryRejectedProductBinding ->
                binding.setRejectedProduct(item as ProductSummaryModel.RejectedProduct)
            is ProductSummaryRejectedProductsTotalBinding ->
                binding.setRejectedProductsTotal(item as ProductSummaryModel.RejectedProductsTotal)
            is ProductSummaryReturnedProductBinding ->
                binding.setReturnedProductItem(item as ProductSummaryModel.ReturnedProductItem)
            is ProductSummaryReturnedProductsTotalBinding ->
                binding.setReturnedProductsTotal(item as ProductSummaryModel.ReturnedProductsTotal)
        }
    }

    companion object {
        /**
         * Shared singleton callback that ProductSummaryFragment passes to the adapter's
         * constructor.
         */
        val diffUtil = object : DiffUtil.ItemCallback<ProductSummaryModel>() {
            override fun areItemsTheSame(
                oldItem: ProductSummaryModel,
                newItem: ProductSummaryModel
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ProductSummaryModel,
                newItem: ProductSummaryModel
            ) = oldItem.id == newItem.id
        }
    }
}
