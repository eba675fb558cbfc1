package com.fenratro.mobile.feature.rounds.create.scan

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.ItemTouchController

/**
 * Drag only: no swipe directions, and moves are vertical, up or down.
 */
class RoundTaskItemTouchController(private val controller: ItemTouchController) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP or ItemTouchHelper.DOWN) {
    /**
     * The drag start is kept as previousIndex and the latest target as currentIndex; the row is
     * moved in the list at once, the move itself is reported in clearView.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (controller.previousIndex == -1) controller.previousIndex = from
        controller.currentIndex = to
        recyclerView.adapter?.notifyItemMoved(from, to)
        return true
    }

    // No swipe directions are enabled, so this is never called.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(viewRecycler: RecyclerView, holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            elevation = 0f
            // Report the completed move once the drag ends, then restore the view state
            if (controller.currentIndex != -1 && controller.previousIndex != -1) {
                if (controller.currentIndex != controller.previousIndex) {
                    controller.callback(controller.previousIndex, controller.currentIndex)
                }
            }
            val tag = getTag(R.id.item_touch_helper_previous_elevation)
            if (tag is Float) {
                ViewCompat.setElevation(this, tag)
            }
            setTag(R.id.item_touch_helper_previous_elevation, null)
            translationX = 0f
            translationY = 0f
            // Both indices go back to -1 so the next drag starts unset.
            controller.currentIndex = -1
            controller.previousIndex = -1
        }
    }
}
