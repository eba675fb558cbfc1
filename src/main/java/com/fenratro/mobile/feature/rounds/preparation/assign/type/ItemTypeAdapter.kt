/*
 * Shows one row per item type in a RecyclerView and turns taps on those rows into callbacks. Rows
 * are diffed by itemTypeName and bound through data binding, with the quantity shown in bold on
 * the selected row. Each view holder gets its click listeners once, when it is created. At click
 * time those listeners report either the tapped type name or that row's quantity plus or minus
 * one. The adapter keeps no selection state of its own, so a change appears only after a new list
 * is submitted.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign.type

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.ItemTypeSelectableWithQuantityRowBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.extensions.setDebouncedClickListener

class ItemTypeAdapter(
    val onTypeSelected: (itemType: String) -> Unit,
    val onQuantityChanged: (quantity: Int) -> Unit
) : DataBoundListAdapter<ItemTypeSelectableWithQuantityUiModel, ItemTypeSelectableWithQuantityRowBinding>(
    object : DiffUtil.ItemCallback<ItemTypeSelectableWithQuantityUiModel>() {
        /**
         * Rows are matched by name, so two models with the same itemTypeName are treated as the
         * same row across list updates.
         */
        override fun areItemsTheSame(
            oldItem: ItemTypeSelectableWithQuantityUiModel,
            newItem: ItemTypeSelectableWithQuantityUiModel
        ) = oldItem.itemTypeName == newItem.itemTypeName

        override fun areContentsTheSame(
            oldItem: ItemTypeSelectableWithQuantityUiModel,
            newItem: ItemTypeSelectableWithQuantityUiModel
        ) = oldItem == newItem
    }
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemTypeSelectableWithQuantityRowBinding {
        return ItemTypeSelectableWithQuantityRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(binding: ItemTypeSelectableWithQuantityRowBinding, item: ItemTypeSelectableWithQuantityUiModel, position: Int) {
        binding.setItem(item)
        binding.quantityText.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onViewHolderCreated(dataBoundViewHolder: DataBoundViewHolder<ItemTypeSelectableWithQuantityRowBinding>) {
        dataBoundViewHolder.binding.apply {
            rowContainer.setOnClickListener {
                // The position is read at click time because holders are reused for different
                // rows; NO_POSITION means the row is no longer in the adapter, and the tap is
                // dropped.
                dataBoundViewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { onTypeSelected(getItem(it).itemTypeName) }
            }
            incrementButton.setDebouncedClickListener {
                dataBoundViewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { onQuantityChanged(getItem(it).quantity + 1) }
            }
            decrementButton.setDebouncedClickListener {
                dataBoundViewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { onQuantityChanged(getItem(it).quantity - 1) }
            }
        }
    }
}
