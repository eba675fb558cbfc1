/*
 * Shows dispatched parcel models in a RecyclerView by inflating a data-bound row for each one and
 * setting the model on it. The companion's diff callback lets list updates rebind only rows that
 * changed. A tap on a row passes that row's current model to the listener given to the
 * constructor.
 */
package com.fenratro.mobile.feature.dispatcher.dispatchedparcels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.DispatchedParcelItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class DispatchedParcelItemsAdapter(private val listener: (DispatchedParcelItemUiModel) -> Unit) :
    DataBoundListAdapter<DispatchedParcelItemUiModel, DispatchedParcelItemBinding>(
        diffUtil
    ) {

    override fun bind(
        binding: DispatchedParcelItemBinding,
        item: DispatchedParcelItemUiModel,
        position: Int
    ) {
        (binding as DispatchedParcelItemBinding).setItem(item)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): DispatchedParcelItemBinding {
        // The parent is passed for layout params only. RecyclerView attaches the view itself, so
        // attaching here must stay false.
        return DispatchedParcelItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * The click listener is set once per holder and reads the position at click time, so a
     * recycled holder reports whichever item it currently shows. Clicks are ignored while the
     * position is NO_POSITION, for example during removal.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<out DispatchedParcelItemBinding>) {
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener(getItem(position))
        }
    }

    private companion object {
        val diffUtil = object :
            DiffUtil.ItemCallback<DispatchedParcelItemUiModel>() {
            // Rows match by parcel id. A parcel whose data changed keeps its row, and only its
            // contents are rebound.
            override fun areItemsTheSame(
                oldItem: DispatchedParcelItemUiModel,
                newItem: DispatchedParcelItemUiModel
            ): Boolean = oldItem.parcel.id == newItem.parcel.id

            // Data class equality, so any difference in the parcel or the formatter counts as
            // changed content.
            override fun areContentsTheSame(
                oldItem: DispatchedParcelItemUiModel,
                newItem: DispatchedParcelItemUiModel
            ): Boolean =
                oldItem == newItem
        }
    }
}
