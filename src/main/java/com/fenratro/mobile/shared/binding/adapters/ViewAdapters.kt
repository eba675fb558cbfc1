/*
 * Binding adapters for visibility and margins on any View. Hidden states use GONE, so the view
 * also gives up its layout space.
 */
package com.fenratro.mobile.shared.binding.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("isVisible")
fun View.setVisible(isVisible: Boolean) {
    visibility = when (isVisible) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

@BindingAdapter("setVisibleIfNotEmpty")
fun View.setVisibleIfNotEmpty(list: String?) {
    // The value is a String despite the list name: null and "" hide the view, but " " shows it.
    visibility = when (list.isNullOrEmpty()) {
        false -> View.VISIBLE
        true -> View.GONE
    }
}

@BindingAdapter(
    value = ["marginStart", "marginTop", "marginEnd", "marginBottom"],
    requireAll = false
)
/**
 * Only views whose layout params carry margins change. Values are pixels truncated to Int, start
 * and end set the left and right margins, and an unset attribute keeps its current margin.
 */
fun View.setMargins(start: Float?, top: Float?, end: Float?, bottom: Float?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.setMargins(
            start?.toInt() ?: params.leftMargin,
            top?.toInt() ?: params.topMargin,
            end?.toInt() ?: params.rightMargin,
            bottom?.toInt() ?: params.bottomMargin
        )
    }
}
