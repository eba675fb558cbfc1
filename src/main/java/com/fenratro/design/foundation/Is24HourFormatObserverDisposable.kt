/*
 * Lets a Compose DisposableEffect unregister the 24-hour format observer from the context's
 * content resolver when the effect is disposed.
 */
package com.fenratro.design.foundation

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class Is24HourFormatObserverDisposable(
    private val context: Context,
    private val observer: Is24HourFormatObserver
) : DisposableEffectResult {

    override fun dispose() {
        context.contentResolver.unregisterContentObserver(observer)
    }
}
