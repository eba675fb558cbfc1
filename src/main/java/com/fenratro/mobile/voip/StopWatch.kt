/*
 * Holds the two views a ticker writes to, and the handler that reschedules it.
 */
package com.fenratro.mobile.voip

import android.os.Handler
import android.widget.TextView

internal class StopWatch(
    val primaryView: TextView,
    val secondaryView: TextView
) {
    var handler: Handler? = null
    lateinit var updateRunnable: StopWatchTicker
}
