package com.solvidor.android_core

import android.os.Handler
import android.os.Looper

/**
 * A [CallbackHandler] implementation for Android, using `android.os.Handler` to post work on ui thread.
 */
@InternalSolvidorAPI
class AndroidCallbackHandler : CallbackHandler {
    /**
     * Listeners run later on the main thread, not before execute returns. The list is read when
     * the posted block runs.
     */
    override fun <T> execute(listeners: List<T>, fn: (T) -> Unit) {
        Handler(Looper.getMainLooper())
            .post { listeners.forEach { fn(it) } }
    }
}
