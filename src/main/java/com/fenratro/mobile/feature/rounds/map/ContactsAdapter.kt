/*
 * Shows HubContact items in a RecyclerView list, inflating one HubContactBinding per row and
 * binding the row's contact to it. Tapping a row passes the contact bound to that row to the
 * dispatcher. The diff callback treats two rows as the same item when first and last names match,
 * and redraws a row only when the contacts differ by equals.
 */
package com.fenratro.mobile.feature.rounds.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.core.model.HubContact
import com.fenratro.mobile.HubContactBinding
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class ContactsAdapter(private val clickListener: UiActionDispatcher) :
    DataBoundListAdapter<HubContact, HubContactBinding>(
        diffCallback = diffUtil
    ) {
    override fun createBinding(parent: ViewGroup, viewType: Int): HubContactBinding {
        return HubContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: HubContactBinding, item: HubContact, position: Int) {
        binding.setHubContact(item)
    }

    override fun onViewHolderCreated(viewHolder: DataBoundViewHolder<HubContactBinding>) {
        // The listener is attached once per view holder and reads the binding's contact when the
        // click happens, so after a row is recycled it reports the contact bound to it at that
        // moment.
        viewHolder.binding.root.setOnClickListener {
            clickListener.invoke(viewHolder.binding.hubContact as HubContact)
        }
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<HubContact>() {
            // Identity rests on the names only: a contact whose other fields change is updated in
            // place, while a renamed contact counts as one removed and one inserted.
            override fun areItemsTheSame(oldItem: HubContact, newItem: HubContact): Boolean =
                oldItem.firstName == newItem.firstName && oldItem.lastName == newItem.lastName

            override fun areContentsTheSame(
                oldItem: HubContact,
                newItem: HubContact
            ): Boolean =
                oldItem == newItem
        }
    }
}
