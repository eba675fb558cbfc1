/*
 * View helpers for debounced button clicks, RecyclerView dividers and spacing, and hiding the soft
 * keyboard. The divider and spacing helpers turn a dimension resource into pixels and add a new
 * item decoration on each call. Calling one twice therefore stacks two decorations.
 */
package com.fenratro.mobile.shared.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.extensions.DebounceClickListener
import com.fenratro.mobile.shared.dividers.CustomDividerItemDecoration
import kotlin.jvm.internal.Ref

fun MaterialButton.setDebouncedClickListener(action: (View) -> Unit) {
    val button = this
    // Each call makes a fresh timestamp box owned by the new listener, replacing any earlier
    // listener and its timing.
    val lastClickTime = Ref.LongRef()

    button.setOnClickListener(DebounceClickListener(lastClickTime, action))
}

fun RecyclerView.addDivider(
    @DimenRes paddingResId: Int?,
    drawable: Drawable?
) {
    val view = this

    // Both null and 0 mean no inset; otherwise the dimension becomes left and right padding in
    // pixels.
    val drawableInset =
        if(paddingResId != null && paddingResId != 0) view.resources.getDimensionPixelSize(paddingResId)
        else 0

    val insetDrawable = InsetDrawable(drawable, drawableInset, 0, drawableInset, 0)

    view.apply {
        addItemDecoration(
            CustomDividerItemDecoration(insetDrawable)
        )
    }
}

// Uses the theme's list divider drawable.
fun RecyclerView.addDefaultDivider(
    @DimenRes paddingResId: Int? = R.dimen.first_keyline
) {
    val view = this

    // Reads the theme's listDivider; the TypedArray is recycled right after, so the drawable must
    // be fetched first. A missing attribute yields a null drawable.
    val styledAttributes = view.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
    val drawable = styledAttributes.getDrawable(0)
    styledAttributes.recycle()

    view.addDivider(paddingResId, drawable)
}

fun RecyclerView.setSpaceDivider(
    spaceDimen: Int
) {
    val view = this
    // spaceDimen must be a dimension resource id, not a pixel value.
    val dimenPx = view.resources.getDimensionPixelSize(spaceDimen)
    view.apply {
        addItemDecoration(SpaceItemDecoration(dimenPx))
    }
}

fun RecyclerView.addContentSpaceDivider(
    spacyDimen: Int=R.dimen.margin_content
) {
    setSpaceDivider(spacyDimen)
}

@Suppress("DEPRECATION")
fun View.hideKeyboard() {
    val view = this
    // API 30 and above hide the IME through the view's insets controller, skipped when that
    // controller is null. Older versions ask InputMethodManager using the view's window token.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) view.windowInsetsController?.hide(WindowInsets.Type.ime())
    else {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken,0)
    }
}
