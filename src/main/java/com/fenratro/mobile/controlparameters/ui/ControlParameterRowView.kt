/*
 * Builds a row view that inflates its layout into itself, takes full width and content height, and
 * uses the theme's selectable background; it exposes the inflated child views and the text colors
 * they had when inflated.
 */
package com.fenratro.mobile.controlparameters.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.fenratro.mobile.R

class ControlParameterRowView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        // Keeps any params already set and otherwise supplies full-width, wrap-content defaults; a
        // parent may still replace them when the view is added.
        layoutParams = layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val value = TypedValue()
        // Passing true resolves references, so resourceId points at the drawable behind the theme
        // attribute.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)
        // Property initializers below run after this init block, so requireViewById sees the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_control_parameter_row, this, true)
    }

    val labelView: TextView = ViewCompat.requireViewById<TextView>(this, R.id.labelView)
    val valueView: TextView = ViewCompat.requireViewById<TextView>(this, R.id.valueView)
    val warningIcon: ImageView = ViewCompat.requireViewById<ImageView>(this, R.id.warningIcon)
    val inputIcon: ImageView = ViewCompat.requireViewById<ImageView>(this, R.id.inputIcon)
    val doneCheckIcon: ImageView = ViewCompat.requireViewById<ImageView>(this, R.id.doneCheckIcon)
    /**
     * Read right after inflation, so these hold the colors from the layout and are kept apart from
     * any later setTextColor calls.
     */
    val labelTextColor = labelView.currentTextColor
    val valueTextColor = valueView.currentTextColor

    companion object {
        const val INITIAL_ZERO = 0
    }
}
