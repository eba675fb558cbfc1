// Stand-in for halcyon common-extensions (not served), written from the app's callers.
package com.halcyonmobile.android.common.extensions.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for this view once the view has been laid out. */
fun View.postShowKeyboard() {
    post {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Moves the focus to this input and opens the keyboard for it. */
fun View.focusInput() {
    requestFocus()
    postShowKeyboard()
}

/** The name the app's merged code calls focusInput by (Java: ViewExtensionsKt.a(view)). */
fun View.a() = focusInput()
