/*
 * Turns DimensionRecyclerItem entries into clickable label rows for the typed RecyclerView
 * adapter. createViewHolder inflates the clickable-label layout through data binding and, when a
 * listener was supplied, attaches a row click handler once per holder. bind then fills the label
 * and subtitle and switches the edit affordance on or off based on the item's read-only flag.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.ClickableViewLabelBinding
import com.fenratro.mobile.R

class DimensionItemFactory(
        private val clickListener: ((Int) -> Unit)? = null
) : TypedAdapterBaseFactory<DimensionRecyclerItem, ClickableViewLabelBinding>() {

    override fun isForItem(item: RecyclerItem): Boolean = item is DimensionRecyclerItem

    override fun createViewHolder(viewGroup: ViewGroup,
                                  layoutId: Int): BindingViewHolder<ClickableViewLabelBinding> =
            BindingViewHolder(DataBindingUtil.inflate<ClickableViewLabelBinding>(
                    LayoutInflater.from(viewGroup.context), layoutId, viewGroup, false))
                    .apply {
                        // The listener gets the holder's adapter position at click time, not at
                        // creation, so it still points at the right row after items move; without
                        // a listener rows get no click handler.
                        clickListener?.let { listener ->
                            binding.root.setOnClickListener { listener(adapterPosition) }
                        }
                    }

    override fun getLayoutId(): Int = R.layout.view_clickable_label

    override fun bind(item: RecyclerItem,
                      holder: BindingViewHolder<ClickableViewLabelBinding>,
                      payloads: List<Any>) {
        val dimensionItem = item as DimensionRecyclerItem
        holder.binding.run {
            setText(dimensionItem.label)
            setSubtitle(dimensionItem.displayText)

            // Read-only rows clear the icon with Resources.ID_NULL and set the binding's visible
            // flag to false; editable rows show the edit icon.
            if (dimensionItem.isReadOnlyState) {
                setImageResource(Resources.ID_NULL)
                setVisible(false)
            } else {
                setImageResource(R.drawable.ic_edit_24dp)
                setVisible(true)
            }
        }

    }

}
