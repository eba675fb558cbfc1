/*
 * Turns a list of AssetUiModel rows into data-bound item views and passes three per-row taps back
 * to the caller as lambdas. The DiffUtil callback in the companion matches rows by asset id, so a
 * changed amount updates the existing row instead of replacing it.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.AssetItemBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.DataBoundListAdapter

class AssetListAdapter(
    val onIncrease: (AssetUiModel) -> Unit,
    val onDecrease: (AssetUiModel) -> Unit,
    val onEditAmount: (AssetUiModel) -> Unit,
) : DataBoundListAdapter<AssetUiModel, AssetItemBinding>(diffUtil) {

    override fun createBinding(parent: ViewGroup, viewType: Int): AssetItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_asset, parent, false
        )

    /**
     * Listeners are set again on every bind, so each lambda captures the item now shown in this
     * recycled view rather than an earlier one.
     */
    override fun bind(binding: AssetItemBinding, item: AssetUiModel, position: Int) {
        binding.setAssetUiModel(item)
        // Here the secondary button raises the amount and the primary button lowers it.
        binding.secondaryButton.setOnClickListener { onIncrease(item) }
        binding.primaryButton.setOnClickListener { onDecrease(item) }
        binding.titleView.setOnClickListener { onEditAmount(item) }
    }

    companion object {
        val diffUtil: DiffUtil.ItemCallback<AssetUiModel> =
            object : DiffUtil.ItemCallback<AssetUiModel>() {
                override fun areItemsTheSame(
                    oldItem: AssetUiModel,
                    newItem: AssetUiModel,
                ): Boolean = oldItem.asset.assetId == newItem.asset.assetId

                // Uses data class equality, so a change in currency or inputValue, not just in the
                // asset, marks the row as changed.
                override fun areContentsTheSame(
                    oldItem: AssetUiModel,
                    newItem: AssetUiModel,
                ): Boolean = oldItem == newItem

                // The same payload string is returned for every changed row, whichever field
                // differed.
                override fun getChangePayload(oldItem: AssetUiModel, newItem: AssetUiModel): Any =
                    "assetAmountPayload"
            }
    }
}
