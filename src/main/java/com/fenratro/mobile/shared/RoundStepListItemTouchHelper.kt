package com.fenratro.mobile.shared

import androidx.recyclerview.widget.ItemTouchHelper
import com.fenratro.mobile.feature.rounds.create.scan.RoundTaskItemTouchController

/**
 * Holds the adapter it is given and builds the drag helper for its rows.
 */
class RoundStepListItemTouchHelper(
    private val adapter: DataBoundListAdapter<*, *>,
) {
    /** Drags rows up or down; [onMove] gets (from, to) once a drag ends on another row. */
    fun getItemTouchHelper(threshold: Float, onMove: (Int, Int) -> Unit): ItemTouchHelper =
        ItemTouchHelper(RoundTaskItemTouchController(ItemTouchController(this, threshold) { from, to -> onMove(from as Int, to as Int) }))
}
