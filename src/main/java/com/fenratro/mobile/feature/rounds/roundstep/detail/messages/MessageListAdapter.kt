/*
 * Shows message rows in a list by inflating one MessageItemBinding per view holder and setting
 * each item as its message variable. The action button on each row gets a MessageItemClickListener
 * built from its holder and this adapter.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.MessageItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class MessageListAdapter(val actionHandler: (MessageUiModel) -> Unit) : DataBoundListAdapter<MessageUiModel, MessageItemBinding>(DiffCallback) {

    companion object {
        val DiffCallback: DiffUtil.ItemCallback<MessageUiModel> = object : DiffUtil.ItemCallback<MessageUiModel>() {

            override fun areItemsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean {
                // Identity here is full data-class equality, so a change in any field, such as a
                // new sentAt, makes DiffUtil treat the row as removed and reinserted rather than
                // updated.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean {
                return oldItem.message == newItem.message
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): MessageItemBinding {
        val binding = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding
    }

    override fun bind(binding: MessageItemBinding, item: MessageUiModel, position: Int) {
        binding.setMessage(item)
    }

    /**
     * The listener receives the holder and the adapter rather than an item, so it is attached once
     * per created holder and not on every bind.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<out MessageItemBinding>) {
        (holder.binding as MessageItemBinding).actionButton.setOnClickListener(MessageItemClickListener(holder, this))
    }
}
