/*
 * Shows the item rows through data binding: createBinding inflates a row, bind hands it the item,
 * and onBindViewHolder attaches listeners on each bind. The diff callback matches rows by id and
 * compares them with data class equality. When the fragment submits a new list, only the rows
 * whose fields differ are rebound.
 */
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

class SfsAddItemsAdapter(
    val onMinusClick: SfsAddItemAction,
    val onPlusClick: SfsAddItemAction,
    val onRemoveClick: SfsAddItemAction
) : DataBoundListAdapter<SfsAddItemUiModel, SfsAddItemBinding>(diffUtil) {
    override fun createBinding(parent: ViewGroup, viewType: Int): SfsAddItemBinding {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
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
        binding.setItem(item)
    }

    /**
     * Handlers are reinstalled on every bind, replacing those left from the item the recycled row
     * showed before. The int tells plus (0), minus (1) and quantity text (2) apart.
     */
    override fun onBindViewHolder(holder: DataBoundViewHolder<out SfsAddItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        with(holder.binding) {
            // Each handler gets the holder and this adapter.
            val minusHandler = AddItemsClickHandler(holder, this@SfsAddItemsAdapter, 1)
            val plusHandler = AddItemsClickHandler(holder, this@SfsAddItemsAdapter, 0)
            val quantityHandler = AddItemsClickHandler(holder, this@SfsAddItemsAdapter, 2)
            minusButton.setOnDebouncedClickListener { minusHandler.invoke(it) }
            plusButton.setOnDebouncedClickListener { plusHandler.invoke(it) }
            // Only the text is passed on, converted with toString; the 300 is handed to the
            // debouncing extension.
            quantityInput.setOnDebouncedTextChangeListener(300) { quantityHandler.invoke(it.toString()) }
        }
    }

    companion object {
        /**
         * Passed to the DataBoundListAdapter constructor, so every submitList is diffed with these
         * rules.
         */
        val diffUtil = object : DiffUtil.ItemCallback<SfsAddItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: SfsAddItemUiModel,
                newItem: SfsAddItemUiModel
            ): Boolean {
                // The id alone identifies a row, so a quantity change counts as the same item with
                // changed contents rather than a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SfsAddItemUiModel,
                newItem: SfsAddItemUiModel
            ): Boolean {
                // For example, the same id with quantity 2 before and 3 after gives false, and the
                // row is rebound.
                return oldItem == newItem
            }

            // A payload lets a changed row be rebound in its own holder, so a field being typed in
            // keeps its focus.
            override fun getChangePayload(
                oldItem: SfsAddItemUiModel,
                newItem: SfsAddItemUiModel
            ): Any = newItem
        }
    }
}
