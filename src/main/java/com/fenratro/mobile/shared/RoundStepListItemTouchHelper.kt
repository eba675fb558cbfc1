package com.fenratro.mobile.shared

/**
 * Only holds the adapter it is given.
 */
class RoundStepListItemTouchHelper(
    private val adapter: DataBoundListAdapter<*, *>,
)
