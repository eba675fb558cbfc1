package com.solvidor.voice.utils

import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

/**
 * Utility types
 */
object Utils {

    /**
     * Serializable tuple of four values
     */
    data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D) : Serializable {
        /**
         * Prints "(1, 2, 3, 4)" instead of the data-class default "Quadruple(first=1, ...)".
         * Equality and hashing still cover all four fields.
         */
        override fun toString(): String = "($first, $second, $third, $fourth)"
    }

    /**
     * Serializable tuple of five values
     */
    data class Quintuple<A, B, C, D, E>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D,
        val fifth: E
    ) : Serializable {
        /**
         * Same bracket format as Quadruple, for example "(1, 2, 3, 4, 5)".
         */
        override fun toString(): String = "($first, $second, $third, $fourth, $fifth)"
    }


    /**
     * Class representing a repeating timer that executes a function periodically.
     *
     * @property[timer] The timer instance that handles scheduling the tasks.
     * @property[timerTask] The task that gets executed when the timer triggers it.
     */

    data class ActiveTimer(
        var timer: Timer = Timer(),

        var timerTask: TimerTask? = null
    ) {

        /**
         * Starts the timer with a delay and repeat interval.
         *
         * @param[task] The function to be executed periodically by the timer.
         * @param[delay] Initial delay before the first execution (in milliseconds).
         * @param[interval] Interval between subsequent executions (in milliseconds).
         */
        internal fun startTimer(
            task: () -> Unit,
            delay: Long = 0,
            interval: Long = 5 * 1000 // default 5 seconds
        ) {
            val scheduledTask = object : TimerTask() {
                override fun run() {
                    task()
                }
            }
            // Kept so stopTimer can cancel it. Starting twice overwrites the reference while both
            // tasks keep running on the same Timer.
            timerTask = scheduledTask

            // Fixed-rate scheduling: with delay 0 and interval 5000, runs are due at 0, 5 s, 10 s,
            // and late runs catch up. All tasks run on the Timer's single background thread. This
            // throws IllegalStateException if the timer was already cancelled.
            timer.scheduleAtFixedRate(scheduledTask, delay, interval)
        }

        /**
         * Stops the currently running timer and its scheduled task.
         */
        internal fun stopTimer() {
            // A cancelled Timer cannot schedule again. Restarting requires assigning a new Timer
            // first.
            timer.cancel()
            timerTask?.cancel()
        }
    }
}
