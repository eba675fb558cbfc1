/*
 * Breaks ties of the given comparator by statusPriority; swapping p1 and p0 makes, e.g., priority
 * 3 sort before 1.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round

internal class StatusPriorityComparator(
    private val compareBy: Comparator<Round>
) : Comparator<Round> {
    override fun compare(p0: Round?, p1: Round?): Int {
        val comparison = compareBy.compare(p0, p1)
        if (comparison != 0) return comparison
        return p1!!.statusPriority.compareTo(p0!!.statusPriority) // higher status priority first
    }
}
