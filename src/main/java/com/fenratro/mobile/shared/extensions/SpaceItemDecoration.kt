/*
 * Gives every RecyclerView item a fixed bottom gap of spacing pixels, the last item included.
 */
package com.fenratro.mobile.shared.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // spacing is applied as raw pixels.
        outRect.bottom = spacing
    }
}
