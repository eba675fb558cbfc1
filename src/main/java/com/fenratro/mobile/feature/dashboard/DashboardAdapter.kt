/*
 * Renders the dashboard list. Each DashboardUiModel picks its own layout: getItemViewType returns
 * the item's layoutRes, createBinding inflates the binding for that layout id, and bind casts the
 * item to the subtype that binding expects. A round preview row gets a nested StatusSumAdapter
 * once, when the row is inflated, and that adapter is refilled with the round's statusSums on
 * every bind. Row clicks go through one listener per view holder to the callback given at
 * construction.
 */
package com.fenratro.mobile.feature.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.DashboardRoundPreviewItemBinding
import com.fenratro.mobile.FilterItemBinding
import com.fenratro.mobile.LoadingItemBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class DashboardAdapter(private val callback: DashboardItemClickListener) :
    DataBoundListAdapter<DashboardUiModel, ViewDataBinding>(
        diffCallback = diffUtil,
    ) {

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<DashboardUiModel>() {
            override fun areItemsTheSame(
                oldItem: DashboardUiModel,
                newItem: DashboardUiModel
            ): Boolean {
                // Rows count as the same entry when their itemKey matches, so an item whose data
                // changed is updated in place rather than removed and inserted again.
                return oldItem.itemKey == newItem.itemKey
            }

            override fun areContentsTheSame(
                oldItem: DashboardUiModel,
                newItem: DashboardUiModel
            ): Boolean {
                // Relies on DashboardUiModel equality, so any differing field marks that row as
                // changed.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: DashboardUiModel,
                newItem: DashboardUiModel
            ): Any? {
                return this
            }
        }
    }

    /**
     * The layout resource id doubles as the view type, which is why createBinding switches on
     * R.layout values.
     */
    override fun getItemViewType(position: Int) = getItem(position).layoutRes

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_dashboard_round_preview -> {
                val binding = DashboardRoundPreviewItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                // The nested adapter is attached here, at inflation, so bind can cast
                // stopListView.adapter back to StatusSumAdapter each time the row is reused.
                binding.stopListView.adapter = StatusSumAdapter(StatusSumAdapter.diffUtil)
                binding
            }

            R.layout.item_list_filter -> {
                FilterItemBinding.inflate(layoutInflater, parent, false)
            }

            R.layout.item_loading -> {
                LoadingItemBinding.inflate(layoutInflater, parent, false)
            }

            else -> throw IllegalArgumentException("Cannot handle viewType: $viewType")
        }
    }

    override fun bind(binding: ViewDataBinding, item: DashboardUiModel, position: Int) {
        when (binding) {
            is DashboardRoundPreviewItemBinding -> {
                // The cast throws ClassCastException if an item's layoutRes sends it to a binding
                // meant for another subtype.
                item as DashboardUiModel.RoundItem
                binding.setRoundItem(item)
                (binding.stopListView.adapter as StatusSumAdapter).submitList(item.statusSums)
            }

            is FilterItemBinding -> {
                item as DashboardUiModel.HubItem
                binding.setText(item.hub.name)
            }

            is LoadingItemBinding -> {
                item as DashboardUiModel.Loading
                binding.setTitle(item.primaryColor)
            }
        }
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<out ViewDataBinding>) {
        holder.binding.root.setOnClickListener {
            // The callback gets the item at the clicked row.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) callback(getItem(position))
        }
    }
}
