/*
 * Paints a divider on top of a RecyclerView's children after they are drawn, under each visible
 * child except the last, stretched across the padded width.
 */
package com.fenratro.mobile.shared.dividers

import android.graphics.Canvas
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.RecyclerView

class CustomDividerItemDecoration(val divider: InsetDrawable) :
    RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // No divider is drawn below the last child.
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Example: a child bottom of 200, a bottom margin of 8 and an intrinsic height of 2
            // give bounds from 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
