/*
 * On each run, shows the time since startTime as mm:ss in both views. It reposts itself every
 * second while a handler is set.
 */
package com.fenratro.mobile.voip

internal class StopWatchTicker(val startTime: Long, val stopWatch: StopWatch) : Runnable {
    override fun run() {
        val millis = System.currentTimeMillis() - startTime
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        // For example, 125000 ms elapsed gives 02:05.
        val formatted = String.format("%02d:%02d", minutes, seconds)
        stopWatch.primaryView.text = formatted
        stopWatch.secondaryView.text = formatted
        stopWatch.handler?.postDelayed(this, 1000)
    }
}
