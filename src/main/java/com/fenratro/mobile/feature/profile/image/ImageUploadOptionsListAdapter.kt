/*
 * Shows each ImageUploadViewModel.Option as a data-bound text row. Rows are inflated from
 * item_text and bound by setting the option on the binding. Each holder gets an
 * ImageUploadOptionClickListener, which also receives this adapter, once when the holder is
 * created. List updates from submitList are compared through the diff callback in the companion
 * object.
 */
package com.fenratro.mobile.feature.profile.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.R
import com.fenratro.mobile.TextItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

internal class ImageUploadOptionsListAdapter(
    val onOptionClick: (ImageUploadViewModel.Option) -> Unit
) : DataBoundListAdapter<ImageUploadViewModel.Option, TextItemBinding>(
    diffCallback = diffUtilCallback
) {

    override fun createBinding(parent: ViewGroup, viewType: Int): TextItemBinding {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_text, parent, false)
    }

    override fun bind(
        binding: TextItemBinding,
        item: ImageUploadViewModel.Option,
        position: Int
    ) {
        binding.setOption(item)
    }

    override fun onViewHolderCreated(holder: DataBoundViewHolder<out TextItemBinding>) {
        // The listener is set once per holder rather than in bind, so a recycled row keeps one
        // listener instead of getting a new one on every bind.
        holder.binding.root.setOnClickListener(
            ImageUploadOptionClickListener(
                holder,
                this
            )
        )
    }

    companion object {

        private val diffUtilCallback =
            object : DiffUtil.ItemCallback<ImageUploadViewModel.Option>() {
                // Every old and new pair counts as the same item, so DiffUtil pairs rows by
                // position. A reordered list is therefore reported as changes at those positions
                // rather than as moves.
                override fun areItemsTheSame(
                    oldItem: ImageUploadViewModel.Option,
                    newItem: ImageUploadViewModel.Option
                ) = true

                // Contents match only for the same instance. For example, the same Option at a
                // position skips the rebind, while a different one at that position runs bind
                // again.
                override fun areContentsTheSame(
                    oldItem: ImageUploadViewModel.Option,
                    newItem: ImageUploadViewModel.Option
                ) = oldItem === newItem

            }
    }
}
