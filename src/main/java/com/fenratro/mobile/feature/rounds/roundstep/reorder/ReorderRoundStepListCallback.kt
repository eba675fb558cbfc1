package com.fenratro.mobile.feature.rounds.roundstep.reorder

import com.fenratro.mobile.shared.DataBoundViewHolder

/**
 * Called with the row holder when a drag of that row should start on the reorder screen.
 */
fun interface ReorderRoundStepListCallback {
    fun invoke(holder: DataBoundViewHolder<*>)
}
