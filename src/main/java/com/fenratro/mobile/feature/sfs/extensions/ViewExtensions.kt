/*
 * EditText helpers: one delivers the text only after typing pauses, the other forwards each change
 * immediately as a string.
 */
package com.fenratro.mobile.feature.sfs.extensions

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.setOnDebouncedTextChangeListener(
    delayMillis: Long,
    callback: (Editable?) -> Unit
) {
    // Callbacks run on the main thread, so the callback may touch views directly.
    val handler = Handler(Looper.getMainLooper())
    // Shared by both watcher methods; it holds the most recently posted callback so the next edit
    // can cancel it.
    var workRunnable: Runnable? = null

    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            if (this@setOnDebouncedTextChangeListener.isEnabled) {
                // The live Editable is captured, so the callback sees the text as it is when the
                // delay ends, not when it was scheduled.
                workRunnable = Runnable { callback(editable) }
                handler.postDelayed(workRunnable!!, delayMillis)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Called before afterTextChanged for each edit, so the pending callback is cancelled first
        // and rescheduled. Example with 300 ms: keys at 0 and 200 ms cancel the first post, and
        // the callback runs once at 500 ms. While disabled, edits neither cancel nor post.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (this@setOnDebouncedTextChangeListener.isEnabled) {
                val runnable = workRunnable
                if (runnable != null) {
                    handler.removeCallbacks(runnable)
                }
            }
        }
    })
}

fun EditText.setOnTextChangeListener(
    callback: (String?) -> Unit
) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            callback(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
