/*
 * Binds the finish-scanning button entry. The binding receives the whole item for its layout, and
 * only a tap on the inner button, not on the row, calls the optional finish callback, which takes
 * no arguments.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.ClickableTypedAdapterFactory
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedAdapterBaseFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationFinishScanningButtonItemBinding

class FinishScanningButtonFactory(
    val onFinishClick: (() -> Unit)?
) : ClickableTypedAdapterFactory<FinishScanningButtonRecyclerItem, RoundPreparationFinishScanningButtonItemBinding>(
    { }
) {

    override fun bind(
        item: RecyclerItem,
        holder: TypedAdapterBaseFactory.BindingViewHolder<RoundPreparationFinishScanningButtonItemBinding>,
        payloads: List<Any>
    ) {
        val finishScanningButtonRecyclerItem = item as FinishScanningButtonRecyclerItem
        val finishScanningButtonItemBinding =
            holder.binding
        with(finishScanningButtonItemBinding) {
            setItem(finishScanningButtonRecyclerItem)
            // The listener is reattached on each bind because views are recycled. A null callback
            // leaves the button doing nothing when tapped.
            button.setOnClickListener {
                onFinishClick?.invoke()
            }
        }
    }

    override fun isForItem(item: RecyclerItem): Boolean {
        return item is FinishScanningButtonRecyclerItem
    }

    override fun getLayoutId(): Int {
        return R.layout.item_round_prep_finish_scanning_button
    }
}
