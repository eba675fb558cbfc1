/*
 * Triggers a callback when a downward scroll shows the adapter's last item, so a linear list can
 * load more at its end.
 */
package com.fenratro.mobile.shared.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndReachedScrollListener(
    private val recyclerView: RecyclerView,
    private val onEndReached: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {

        if (dy > 0) {
            val layoutManager = view.layoutManager as LinearLayoutManager
            val adapter = recyclerView.adapter
            val childCount = adapter?.itemCount ?: return
            // Runs on every downward scroll event while the last item is visible, e.g. with 20
            // items and last visible position 19, so onEndReached can be called many times.
            if (layoutManager.findLastVisibleItemPosition() == childCount - 1) {
                onEndReached.invoke()
            }
        }
    }
}
