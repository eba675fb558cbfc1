/*
 * Displays a list of parcel and service rows, each carrying its own nested metadata list. An
 * item's layoutRes doubles as its view type, which createBinding turns into the matching binding.
 * onViewHolderCreated attaches the click listener and nested adapter once per holder, and bind
 * then fills in the item and submits its metadata. Rows are matched by subclass and id, and
 * redrawn when their data differs.
 */
package com.fenratro.mobile.feature.parcel.detail

import com.fenratro.mobile.feature.metadata.info.InfoMetadataUiModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.R
import com.fenratro.mobile.ServiceItemBinding
import com.fenratro.mobile.SimpleParcelItemBinding
import com.fenratro.mobile.feature.metadata.info.InfoMetadataListAdapter
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider

class TaskDetailListAdapter(
    val onItemClick: (item: TaskDetailListItem) -> Unit,
    val onItemAction: (item: TaskDetailListItem) -> Unit
) : DataBoundListAdapter<TaskDetailListItem, ViewDataBinding>(
    diffCallback = diffUtil
) {

    /**
     * createBinding must handle every layoutRes returned here, otherwise it throws for that view
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    override fun bind(binding: ViewDataBinding, item: TaskDetailListItem, position: Int) {
        when (binding) {
            is SimpleParcelItemBinding -> {
                // The cast holds because this binding is inflated only for ParcelItem's layout.
                val uiModel = (item as TaskDetailListItem.ParcelItem).uiModel
                binding.setItem(uiModel)
                // Relies on the nested adapter installed in onViewHolderCreated; without it this
                // cast fails.
                @Suppress("UNCHECKED_CAST")
                (binding.itemList.adapter as InfoMetadataListAdapter).submitList(uiModel.metadata as List<InfoMetadataUiModel>?)
            }

            is ServiceItemBinding -> {
                val uiModel = item as TaskDetailListItem.ServiceItem
                val metadata = uiModel.metadata

                binding.setItem(uiModel)
                binding.setVisible(true)
                binding.recyclerView.apply {
                    // The nested list is hidden when metadata is null or empty and still receives
                    // that list, so earlier rows are cleared.
                    isVisible = !metadata.isNullOrEmpty()
                    (adapter as InfoMetadataListAdapter).submitList(metadata)
                }
            }
        }
    }

    override fun createBinding(group: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(group.context)
        return when (viewType) {
            R.layout.item_simple_parcel_item -> DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_simple_parcel_item,
                group,
                false
            )

            R.layout.item_service -> DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_service,
                group,
                false
            )

            else -> error("Cannot handle viewType: $viewType")
        }
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<ViewDataBinding>) {
        when (val view = holder.binding) {
            is SimpleParcelItemBinding -> {
                view.root.setOnClickListener {
                    // The position is read at click time and checked, since a holder being removed
                    // or not yet laid out reports NO_POSITION and getItem would fail.
                    val position = holder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
                }
                view.itemList.apply {
                    adapter = InfoMetadataListAdapter()
                    addContentSpaceDivider(R.dimen.margin_content)
                    suppressLayout(true)
                }
            }

            is ServiceItemBinding -> {
                view.root.setOnClickListener {
                    val position = holder.adapterPosition
                    // Service rows report clicks through onItemAction, parcel rows through
                    // onItemClick.
                    if (position != RecyclerView.NO_POSITION) onItemAction(getItem(position))
                }
                view.recyclerView.apply {
                    adapter = InfoMetadataListAdapter()
                    addContentSpaceDivider(R.dimen.margin_content)
                    suppressLayout(true)
                }
            }
        }
    }

    private companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<TaskDetailListItem>() {
            override fun areItemsTheSame(
                oldItem: TaskDetailListItem,
                newItem: TaskDetailListItem
            ): Boolean {
                // Comparing the subclass keeps a parcel and a service that share an id from being
                // treated as the same row.
                return oldItem::class == newItem::class && oldItem.id == newItem.id
            }

            // Data class equality decides whether a matched row is rebound.
            override fun areContentsTheSame(
                oldItem: TaskDetailListItem,
                newItem: TaskDetailListItem
            ): Boolean = oldItem == newItem
        }
    }
}
