/*
 * Shows SelectableUiModel rows through data binding and reports taps through onItemSelected. Each
 * row inflates SelectableItemBinding and receives its model through setItem. One click listener
 * per view holder resolves the row position when clicked. The DiffUtil callback treats rows
 * wrapping an equal selectableItem as the same row.
 */
package com.fenratro.mobile.shared.selectablelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.SelectableItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class SelectableItemAdapter<T : Any>(
    val onItemSelected: (SelectableUiModel<T>) -> Unit,
) : DataBoundListAdapter<SelectableUiModel<T>, SelectableItemBinding>(
    SelectableUiModelDiffUtilItemCallback()
) {

    override fun bind(binding: SelectableItemBinding, item: SelectableUiModel<T>, position: Int) {
        binding.setItem(item)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SelectableItemBinding {
        return SelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<out SelectableItemBinding>) {
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured, because holders are reused
            // as items move.
            val position = holder.bindingAdapterPosition
            // NO_POSITION occurs when the holder's item was removed or the adapter has not yet
            // laid out the update, so the tap is ignored.
            if (position != RecyclerView.NO_POSITION) {
                onItemSelected(getItem(position))
            }
        }
    }

    class SelectableUiModelDiffUtilItemCallback<T : Any>
        : DiffUtil.ItemCallback<SelectableUiModel<T>>() {

        /**
         * Identity rests on the wrapped selectable item, so a change of selection keeps the
         * same item and only its contents differ.
         */
        override fun areItemsTheSame(
            oldItem: SelectableUiModel<T>,
            newItem: SelectableUiModel<T>
        ) = oldItem.selectableItem == newItem.selectableItem

        /**
         * Data class equality compares all five fields, so a change in selection, label, icon or
         * colour marks the row as changed.
         */
        override fun areContentsTheSame(
            oldItem: SelectableUiModel<T>,
            newItem: SelectableUiModel<T>
        ) =
            oldItem == newItem

        /**
         * Returning a non-null payload lets RecyclerView rebind the existing holder for a change
         * instead of swapping in a new one.
         */
        override fun getChangePayload(
            oldItem: SelectableUiModel<T>,
            newItem: SelectableUiModel<T>
        ): Any? = "itemPayload"
    }
}
