/*
 * Picks the next move through item metadata pages from the current index and page count, steered
 * by the mutable backwards flag and optional forwardIndex.
 */
package com.fenratro.mobile.feature.parcel.delivery

class ItemMetadataPageSkipper {
    var backwards = false
    var forwardIndex: Int? = null

    /**
     * Example: with backwards false and pageCount 3, index 1 gives ToPage(2), and index 2 gives
     * LeaveForwardFrom(forwardIndex) if it is set, else SkipStep.
     */
    fun nextMove(pageIndex: Int, pageCount: Int): Move {
        return when {
            backwards && pageIndex > 0 -> Move.ToPage(pageIndex - 1)
            backwards -> Move.LeaveBackwards
            pageIndex < pageCount - 1 -> Move.ToPage(pageIndex + 1)
            forwardIndex != null -> Move.LeaveForwardFrom(forwardIndex!!)
            else -> Move.SkipStep
        }
    }

    sealed class Move {
        data class ToPage(val index: Int) : Move()
        object SkipStep : Move()
        data class LeaveForwardFrom(val index: Int) : Move()
        object LeaveBackwards : Move()
    }
}
