/*
 * Shows the rejected-products screen as one list with three kinds of rows: a list header, section
 * headers and product rows, each built from a RejectedProductUiModel. Each item's layoutRes serves
 * as its view type, so createBinding inflates the matching binding and bind casts the item to the
 * type that binding expects. Listeners that do not depend on the row's mode are set once per view
 * holder and find their item when clicked, through clickDispatcher. bind sets the row data and the
 * listeners that depend on whether a reason must be chosen. The adapter changes no data itself;
 * every user action leaves through the constructor lambdas.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.R
import com.fenratro.mobile.RejectedItemListHeaderBinding
import com.fenratro.mobile.RejectedItemSectionHeaderBinding
import com.fenratro.mobile.RejectedProductItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class RejectedProductListAdapter(
    val onMinusClick: (RejectedProductUiModel.RejectedProduct) -> Unit,
    val onPlusClick: (RejectedProductUiModel.RejectedProduct) -> Unit,
    val onRejectAllClick: () -> Unit,
    val onClearAllClick: () -> Unit,
    val onReasonClick: (RejectedProductUiModel.RejectedProduct) -> Unit,
    val onCollapseClick: (RejectedProductUiModel.SectionHeader) -> Unit,
    val onAmountChanged: (RejectedProductUiModel.RejectedProduct) -> Unit
) : DataBoundListAdapter<RejectedProductUiModel, ViewDataBinding>(diffUtil) {

    companion object {
        /**
         * Items count as the same row when their keys match: the colour for the list header, the
         * label for a section, the product id for a product. Content is compared with data-class
         * equality over the constructor fields.
         */
        val diffUtil = object : DiffUtil.ItemCallback<RejectedProductUiModel>() {
            override fun areItemsTheSame(
                oldItem: RejectedProductUiModel,
                newItem: RejectedProductUiModel
            ): Boolean = oldItem.key == newItem.key

            override fun areContentsTheSame(
                oldItem: RejectedProductUiModel,
                newItem: RejectedProductUiModel
            ): Boolean = oldItem == newItem

            // Called only for a pair that shares a key but differs in content. It tags a changed
            // section header or a changed product row with its own payload string. Any other pair,
            // such as a changed list header, gets null.
            override fun getChangePayload(oldItem: RejectedProductUiModel, newItem: RejectedProductUiModel): Any? {
                if (oldItem is RejectedProductUiModel.SectionHeader && newItem is RejectedProductUiModel.SectionHeader) {
                    return "collapseIconPayload"
                }
                if (oldItem is RejectedProductUiModel.RejectedProduct && newItem is RejectedProductUiModel.RejectedProduct) {
                    return "amountPayload"
                }
                return null
            }
        }
    }

    /**
     * Because the view type is a layout id, createBinding must handle every layout that any model
     * returns, or it throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    /**
     * The casts below rely on the binding type matching the item type, which holds because the
     * binding was created from that item's layoutRes.
     */
    override fun bind(binding: ViewDataBinding, item: RejectedProductUiModel, position: Int) {
        val uiModel = item
        when (binding) {
            is RejectedItemListHeaderBinding -> {
                binding.setListHeader(uiModel as RejectedProductUiModel.ListHeader)
            }
            is RejectedItemSectionHeaderBinding -> {
                binding.setSectionHeader(uiModel as RejectedProductUiModel.SectionHeader)
            }
            is RejectedProductItemBinding -> {
                val titleView = binding.titleView
                val product = (uiModel as RejectedProductUiModel.RejectedProduct)
                binding.setRejectedProduct(product)

                // Both branches reset the listeners and clickability that the other branch sets,
                // because holders are recycled. A row first bound in one mode and later in the
                // other would otherwise keep its old click target. With a reason required, a tap
                // anywhere on the row asks for the reason; otherwise only the title reacts, acting
                // like the plus button.
                if (product.isReasonSelectionRequired) {
                    binding.root.setOnClickListener {
                        onReasonClick(uiModel)
                    }
                    titleView.setOnClickListener(null)
                    titleView.isClickable = false
                    titleView.background = null
                } else {
                    binding.root.setOnClickListener(null)
                    binding.root.isClickable = false
                    binding.root.background = null
                    titleView.setOnClickListener {
                        onPlusClick(uiModel)
                    }
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type fails at once with error, rather than producing a row that bind
        // cannot fill.
        return when (viewType) {
            R.layout.item_rejected_product_list_header -> {
                RejectedItemListHeaderBinding.inflate(inflater, parent, false)
            }
            R.layout.item_rejected_product_section_header -> {
                RejectedItemSectionHeaderBinding.inflate(inflater, parent, false)
            }
            R.layout.item_rejected_product -> {
                RejectedProductItemBinding.inflate(inflater, parent, false)
            }
            else -> error("Cannot handle viewType: $viewType")
        }
    }

    /**
     * A holder is reused for different positions, so these listeners capture no item. Each click
     * resolves the item at that moment through clickDispatcher. The list-header buttons need no
     * item and call their callbacks directly.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<out ViewDataBinding>) {
        when (val b = holder.binding) {
            is RejectedItemListHeaderBinding -> {
                b.secondaryButton.setOnClickListener {
                    onClearAllClick()
                }
                b.primaryButton.setOnClickListener {
                    onRejectAllClick()
                }
            }
            is RejectedItemSectionHeaderBinding -> {
                b.icon.setOnClickListener {
                    clickDispatcher(holder) { item -> onCollapseClick(item as RejectedProductUiModel.SectionHeader) }
                }
                b.actionButton.setOnClickListener {
                    clickDispatcher(holder) { onRejectAllClick() }
                }
            }
            is RejectedProductItemBinding -> {
                b.rejectButton.setOnClickListener {
                    clickDispatcher(holder) { item -> onMinusClick(item as RejectedProductUiModel.RejectedProduct) }
                }
                b.acceptButton.setOnClickListener {
                    clickDispatcher(holder) { item -> onPlusClick(item as RejectedProductUiModel.RejectedProduct) }
                }
            }
        }
    }

    // Hands the item at the holder's current position, if it still has one, to the given action.
    private val clickDispatcher: (DataBoundViewHolder<*>, (RejectedProductUiModel) -> Unit) -> Unit = { holder, action ->
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            action(getItem(position))
        }
    }
}
