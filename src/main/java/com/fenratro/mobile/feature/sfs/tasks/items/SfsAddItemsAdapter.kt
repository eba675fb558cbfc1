package com.fenratro.mobile.feature.sfs.tasks.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsAddItemBinding
import com.fenratro.mobile.feature.sfs.extensions.setOnDebouncedClickListener
import com.fenratro.mobile.feature.sfs.extensions.setOnDebouncedTextChangeListener
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

/**
 * Rows are inflated from SfsAddItemBinding and compared with the companion diffUtil.
 */
class SfsAddItemsAdapter(
    val onMinusClick: SfsAddItemAction,
    val onPlusClick: SfsAddItemAction,
    val onRemoveClick: SfsAddItemAction
) : DataBoundListAdapter<SfsAddItemUiModel, SfsAddItemBinding>(diffUtil) {
    override fun createBinding(parent: ViewGroup, viewType: Int): SfsAddItemBinding {
        return SfsAddItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(
        binding: SfsAddItemBinding,
        item: SfsAddItemUiModel,
        position: Int
    ) {
        // The layout reads everything from the model variable; no views are set directly here.
        binding.model = item
    }

    /**
     * Handlers are reinstalled on every bind, replacing those left from the item the recycled row
     * showed before. The int tells minus (0), plus (1) and quantity text (2) apart.
     */
    override fun onBindViewHolder(holder: DataBoundViewHolder<SfsAddItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        with(holder.binding) {
            minusButton.setOnDebouncedClickListener(AddItemsClickHandler(holder, this@SfsAddItemsAdapter, 0))
            plusButton.setOnDebouncedClickListener(AddItemsClickHandler(holder, this@SfsAddItemsAdapter, 1))
            // The text handler runs only after 300 ms without further edits, not on each
            // keystroke.
            quantityEditText.setOnDebouncedTextChangeListener(300, AddItemsClickHandler(holder, this@SfsAddItemsAdapter, 2))
        }
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SfsAddItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: SfsAddItemUiModel,
                newItem: SfsAddItemUiModel
            ): Boolean {
                return false || oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SfsAddItemUiModel,
                newItem: SfsAddItemUiModel
            ): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }
}
