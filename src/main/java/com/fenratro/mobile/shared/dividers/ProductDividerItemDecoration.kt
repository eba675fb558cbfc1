package com.fenratro.mobile.shared.dividers

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.R

class ProductDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val divider: InsetDrawable

    init {
        // Takes the divider from the theme's listDivider attribute.
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val drawable = typedArray.getDrawable(0)
        // The drawable is read before recycle, because the TypedArray must not be used after it is
        // recycled.
        typedArray.recycle()
        val keyline = context.resources.getDimensionPixelSize(R.dimen.first_keyline)
        // Insets left and right by first_keyline, so the divider runs between the keylines.
        divider = InsetDrawable(drawable, keyline, 0, keyline, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            // A child with no adapter position (null or -1) ends the whole pass with return, so
            // the children after it get no divider.
            if (childAdapterPosition == -1) {
                return
            }

            val currentItemViewType = parent.adapter?.getItemViewType(childAdapterPosition)
            // Without an adapter this is -1, so no child passes the check below.
            val lastItem = (parent.adapter?.itemCount ?: 0) - 1

            // The last adapter item never gets a divider.
            if (childAdapterPosition < lastItem) {
                val nextItemViewType = parent.adapter?.getItemViewType(childAdapterPosition + 1)

                // No divider is drawn directly above or below a header.
                if (currentItemViewType.isHeaderLayout() || nextItemViewType.isHeaderLayout()) {
                    continue
                }

                val params = child.layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    /**
     * View types are compared with layout resource IDs. A null type is never a header.
     */
    private fun Int?.isHeaderLayout(): Boolean = listOf(
        R.layout.item_section_header,
        R.layout.item_product_summary_header,
        R.layout.item_rejected_product_list_header,
        R.layout.item_rejected_product_section_header,
        R.layout.item_hub_header
    ).contains(this)
}
