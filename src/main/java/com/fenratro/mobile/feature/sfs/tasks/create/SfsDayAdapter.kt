/*
 * Binds SfsDay items into day cells through data binding, shortening names, filling in numbers and
 * styling each cell by its ESfsDay state. Clicks are wired once per view holder and report the day
 * at the holder's current position, while binding the last position signals the end of the list.
 * DiffUtil decides rebinds by id and by the visible content.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsDayItemBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.color.resolveColor

/**
 * Shows SfsDay cells. onDaySelected receives the clicked day. onListEnd fires
 * whenever the last cell binds.
 */
class SfsDayAdapter(
    private val onDaySelected: StepDispatchFunction,
    private val onListEnd: CreateStep2LazyAction
) : DataBoundListAdapter<SfsDay, SfsDayItemBinding>(diffUtil) {

    /**
     * A color string handed to resolveColor; while it is empty the selected day uses its state's
     * own background.
     */
    var tintColor = ""

    override fun bind(viewBinding: SfsDayItemBinding, item: SfsDay, itemPosition: Int) {
        val binding = viewBinding
        val dayNumberView = binding.dayNumberView
        val dayNameView = binding.dayNameView
        val dayLayout = binding.dayLayout

        // Compared with itemCount at bind time, so once more days are appended the former last
        // cell no longer triggers it; the callback runs before this cell's views are filled.
        if (itemPosition == itemCount - 1) {
            onListEnd.invoke()
        }

        // Keeps the first three characters, e.g. "Wednesday" becomes "Wed"; shorter names stay
        // whole.
        dayNameView.text = item.dateName.take(3)
        dayNumberView.text = item.dateNumber.toString()
        when (val state = item.state) {
            else -> {
                if (state == ESfsDay.SELECTED && tintColor.isNotEmpty()) {
                    (dayLayout.context.getDrawable(R.drawable.shape_sfs_day_selected))?.let {
                        val drawableColor = resolveColor(dayLayout.context, tintColor)
                        // mutate stops the tint from reaching other drawables loaded from the same
                        // resource, which share state by default.
                        it.mutate()
                        it.setTint(drawableColor)
                        dayLayout.background = it
                    }
                } else {
                    // Any other state, or a selected day with no tint, uses the state's background
                    // resource.
                    dayLayout.setBackgroundResource(state.background)
                }
                val context = dayLayout.context
                // Both labels take the state's text color, a tinted selected day included.
                context.getColor(state.color).let {
                    dayNameView.setTextColor(it)
                    dayNumberView.setTextColor(it)
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SfsDayItemBinding {
        return SfsDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Runs once per holder rather than on each bind, so one listener serves every item the holder
     * shows.
     */
    override fun onViewHolderCreated(viewHolder: DataBoundViewHolder<out SfsDayItemBinding>) {
        (viewHolder.binding as SfsDayItemBinding).root.setOnClickListener {
            // Read at click time, so it follows moves. It is -1 (NO_POSITION) while the item is
            // being removed, and such clicks are dropped.
            val position = viewHolder.adapterPosition
            if (position != -1) {
                onDaySelected.invoke(getItem(position))
            }
        }
    }


    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SfsDay>() {
            override fun areItemsTheSame(oldItem: SfsDay, newItem: SfsDay): Boolean {
                return oldItem.id == newItem.id
            }

            // date is not compared, so a change only to the date of an item with the same id does
            // not rebind it.
            override fun areContentsTheSame(oldItem: SfsDay, newItem: SfsDay): Boolean {
                return oldItem.state == newItem.state &&
                        oldItem.dateName == newItem.dateName &&
                        oldItem.dateNumber == newItem.dateNumber
            }
        }
    }
}
