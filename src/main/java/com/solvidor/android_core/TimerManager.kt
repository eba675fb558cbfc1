/*
 * Runs delayed callbacks on the executor: one shared Timer thread waits the given milliseconds,
 * then submits the callback instead of running it itself.
 */
package com.solvidor.android_core

import java.util.Timer
import java.util.concurrent.ExecutorService

import kotlin.concurrent.schedule

internal class TimerManager(private val executor: ExecutorService) {
    private val timer = Timer()

    fun startTimer(milliseconds: Number, callback: () -> Unit) {
        timer.schedule(milliseconds.toLong()) {
            executor.submit(Runnable { callback() })
        }
    }
}
