package com.fenratro.mobile.feature.rounds.preparation.list.items

import android.view.View
import android.widget.GridLayout
import android.widget.Space
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowView

/**
 * Renders a list of [rows] into a [GridLayout] as 2-column control-parameter tiles, starting at
 * [startChildIndex] (children before it are preserved).
 *
 * The rows are cleared and re-rendered on every call, a leading Space is added when
 * [startChildIndex] is odd so columns align, and layout params are set in code via
 * [createRowLayoutParams].
 *
 * [onRowClick] is called when an interactive row is tapped.
 */
fun renderControlParameterRows(
    gridLayout: GridLayout,
    rows: List<ControlParameterRowUiModel>,
    startChildIndex: Int,
    onRowClick: ((ControlParameterRowUiModel, ControlParameterRowView) -> Unit)?,
) {
    // Remove previously rendered rows, keeping the children before startChildIndex
    while (gridLayout.childCount > startChildIndex) {
        // Removing at the same index repeatedly works because later children shift down each time.
        gridLayout.removeViewAt(startChildIndex)
    }
    // With no rows, only the old rows are removed.
    if (rows.isEmpty()) return
    val topMargin = gridLayout.resources.getDimensionPixelSize(R.dimen.first_keyline)
    val endMargin = gridLayout.resources.getDimensionPixelSize(R.dimen.margin_content)
    // Pad with a Space when the start index is odd to keep the columns aligned
    if (startChildIndex % 2 != 0) {
        val spacer = Space(gridLayout.context)
        gridLayout.addView(spacer, createRowLayoutParams(topMargin, endMargin, isEndColumn = false))
    }
    rows.forEach { row ->
        val childIndex = gridLayout.childCount
        // Children at even indices get the end margin. With the examples above, that is the rows
        // at 6 and 8.
        val isEndColumn = childIndex % 2 == 0
        val rowView = ControlParameterRowView(gridLayout.context)
        rowView.labelView.text = row.name
        rowView.valueView.text = row.formattedValue
            ?: rowView.context.getString(R.string.control_parameter_row_empty_value)
        rowView.warningIcon.visibility = if (row.isOutOfRange) View.VISIBLE else View.GONE
        // The out-of-range color applies to both name and value. Otherwise the view's default
        // colors are set.
        if (row.isOutOfRange) {
            val outOfRangeColor = rowView.context.getColor(R.color.cp_out_of_range)
            rowView.labelView.setTextColor(outOfRangeColor)
            rowView.valueView.setTextColor(outOfRangeColor)
        } else {
            rowView.labelView.setTextColor(rowView.labelTextColor)
            rowView.valueView.setTextColor(rowView.valueTextColor)
        }
        rowView.inputIcon.visibility = if (row.isInteractive) View.VISIBLE else View.GONE
        // The done icon is only shown when the row carries a done state
        val isDone = row.isDone
        if (isDone == null) {
            rowView.doneCheckIcon.visibility = View.GONE
        } else {
            rowView.doneCheckIcon.visibility = View.VISIBLE
            rowView.doneCheckIcon.setColorFilter(
                rowView.context.getColor(if (isDone) R.color.cp_check_done else R.color.cp_check_pending)
            )
        }
        // Non-interactive rows lose clickability and their listener. A null onRowClick makes
        // interactive taps do nothing.
        if (row.isInteractive) {
            rowView.isClickable = true
            rowView.setOnClickListener { onRowClick?.invoke(row, rowView) }
        } else {
            rowView.isClickable = false
            rowView.setOnClickListener(null)
        }
        gridLayout.addView(rowView, createRowLayoutParams(topMargin, endMargin, isEndColumn))
    }
}

private fun createRowLayoutParams(
    topMargin: Int,
    endMargin: Int,
    isEndColumn: Boolean,
): GridLayout.LayoutParams = GridLayout.LayoutParams().apply {
    // Zero width with weight 1 splits the row evenly between both columns.
    width = 0
    height = GridLayout.LayoutParams.WRAP_CONTENT
    // UNDEFINED lets GridLayout place the child in the next free cell, which keeps the index-based
    // column math valid.
    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
    this.topMargin = topMargin
    if (isEndColumn) marginEnd = endMargin
}
