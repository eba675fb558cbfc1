/*
 * Adds a click listener that ignores taps arriving within a short window after an accepted one.
 */
package com.fenratro.mobile.feature.sfs.extensions

import android.view.View
import kotlin.jvm.internal.Ref

fun View.setOnDebouncedClickListener(action: (view: View) -> Unit) {
    // Created once per call, so this timestamp is held by one listener only; starting at zero lets
    // the first tap through.
    val lastClickTime = Ref.LongRef()
    setOnClickListener(DebounceClickListener(lastClickTime, action))
}
