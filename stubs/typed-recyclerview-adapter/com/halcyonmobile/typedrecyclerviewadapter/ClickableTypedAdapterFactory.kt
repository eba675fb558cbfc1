// Stand-in for halcyon typed-recyclerview-adapter (not served), written from the app's callers.
package com.halcyonmobile.typedrecyclerviewadapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A factory whose rows are clickable: a click on a row hands its adapter position to onClick.
 */
abstract class ClickableTypedAdapterFactory<Item : RecyclerItem, Binding : ViewDataBinding>(
    private val onClick: ((Int) -> Unit)?
) : TypedAdapterBaseFactory<Item, Binding>() {

    override fun createViewHolder(viewGroup: ViewGroup, layoutId: Int): BindingViewHolder<Binding> =
        super.createViewHolder(viewGroup, layoutId).also { holder ->
            val listener = onClick ?: return@also
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener(position)
                }
            }
        }
}
