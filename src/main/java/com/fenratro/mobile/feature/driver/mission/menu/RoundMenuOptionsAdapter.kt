/*
 * Renders round menu rows from MenuUiModel items through data binding and reports taps to the
 * callback given at construction. Each row binds its model to the item layout, and a tap passes
 * that model and the tapped view back to the owner.
 */
package com.fenratro.mobile.feature.driver.mission.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.MenuItemWithIconBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder

class RoundMenuOptionsAdapter(
    private val onOptionClick: (RoundMenuViewModel.MenuUiModel, View) -> Unit
) :
    DataBoundListAdapter<RoundMenuViewModel.MenuUiModel, MenuItemWithIconBinding>(
        diffCallback = diffUtilCallback
    ) {

    override fun createBinding(parent: ViewGroup, viewType: Int): MenuItemWithIconBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_menu_item_with_icon,
            parent,
            false
        )

    override fun onViewHolderCreated(holder: DataBoundViewHolder<MenuItemWithIconBinding>) {
        // The listener is set once per holder and looks up the position at click time, because a
        // recycled holder shows different items over its life.
        holder.binding.root.setOnClickListener { view: View ->
            val position: Int = holder.adapterPosition
            // NO_POSITION means the holder no longer maps to an item, for example just after
            // removal, so the tap is dropped.
            if (position != RecyclerView.NO_POSITION) {
                val menuUiModel = getItem(position)
                onOptionClick(menuUiModel, view)
            }
        }
    }

    override fun bind(binding: MenuItemWithIconBinding, item: RoundMenuViewModel.MenuUiModel, position: Int) {
        binding.setMenuItem(item)
    }

    companion object {

        val diffUtilCallback = object : DiffUtil.ItemCallback<RoundMenuViewModel.MenuUiModel>() {
            // Every old and new pair counts as the same item, so whether a row is redrawn rests
            // only on areContentsTheSame.
            override fun areItemsTheSame(
                oldItem: RoundMenuViewModel.MenuUiModel,
                newItem: RoundMenuViewModel.MenuUiModel
            ): Boolean {
                // todo find more granual comparison maybe
                return true
            }

            override fun areContentsTheSame(
                oldItem: RoundMenuViewModel.MenuUiModel,
                newItem: RoundMenuViewModel.MenuUiModel
            ): Boolean {
                // Data class equality, so label, icon and option must all match.
                return oldItem == newItem
            }
        }
    }
}
