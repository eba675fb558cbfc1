/*
 * Checks Backoff.run against BackoffPolicy. The callback gets an attempt number and returns
 * KEEP_WAITING or FINISH. The wait between attempts starts at initialDelay and grows (20 then 40
 * ms here) up to maxDelay. run ends EXHAUSTED once the budget is spent.
 */
package com.fenratro.library.backoff

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackoffTest {

    @Test
    fun waitsGrowByTheMultiplierUpToTheCap() = runBlocking {
        val policy = BackoffPolicy(initialDelay = 20.milliseconds, maxDelay = 50.milliseconds, budget = 1.hours)
        val marks = mutableListOf<TimeSource.Monotonic.ValueTimeMark>()

        val result = Backoff(policy).run { attempt ->
            marks += TimeSource.Monotonic.markNow()
            if (attempt < 5) Signal.KEEP_WAITING else Signal.FINISH
        }

        assertEquals(BackoffResult.FINISHED, result)
        // Waits of 20, 40, 50 and 50 ms between the five attempts.
        val gaps = marks.zipWithNext { a, b -> (b - a).inWholeMilliseconds }
        listOf(20L, 40L, 50L, 50L).zip(gaps).forEach { (expected, gap) ->
            assertTrue("gap $gap < $expected", gap >= expected)
        }
        // The gaps above are only checked from below; this checks that the capped waits stay under
        // 100 ms, twice the 50 ms cap.
        assertTrue("capped gaps ${gaps.drop(2)}", gaps.drop(2).all { it < 100 })
    }

    @Test
    fun stopsWhenTheBudgetIsSpent() = runBlocking {
        val policy = BackoffPolicy(initialDelay = 1.milliseconds, maxDelay = 1.milliseconds, budget = 5.milliseconds)
        var attempts = 0

        val result = Backoff(policy).run {
            attempts++
            Thread.sleep(10)
            Signal.KEEP_WAITING
        }

        assertEquals(BackoffResult.EXHAUSTED, result)
        // The first attempt alone sleeps 10 ms, past the 5 ms budget, so run returns without
        // calling the block again.
        assertEquals(1, attempts)
    }
}
