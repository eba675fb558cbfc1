/*
 * Shows hubs as RecyclerView rows, each bound to one Hub through data binding. List updates are
 * diffed with the shared callback, and tapping a row sends that hub's id to the handler given to
 * the constructor.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.core.model.Hub
import com.fenratro.mobile.HubItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class HubAdapter(val listener: HubClickHandler) :
    DataBoundListAdapter<Hub, HubItemBinding>(
        diffCallback = diffUtil
    ) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<Hub>() {
            // Rows match by id, so a hub whose other fields change is rebound in place rather than
            // removed and re-added.
            override fun areItemsTheSame(oldItem: Hub, newItem: Hub): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Hub, newItem: Hub): Boolean = oldItem == newItem
        }
    }

    override fun createBinding(group: ViewGroup, position: Int): HubItemBinding =
        HubItemBinding.inflate(LayoutInflater.from(group.context), group, false)

    override fun onViewHolderCreated(holder: DataBoundViewHolder<HubItemBinding>) {
        holder.binding.root.setOnClickListener { view: View? ->
            val position = holder.bindingAdapterPosition
            // NO_POSITION comes back for a row being removed or not yet laid out, and skipping it
            // avoids calling getItem with an invalid index.
            if (position != RecyclerView.NO_POSITION) listener.invoke(getItem(position).id)
        }
    }

    override fun bind(binding: HubItemBinding, item: Hub, position: Int) {
        binding.setHub(item)
    }
}
