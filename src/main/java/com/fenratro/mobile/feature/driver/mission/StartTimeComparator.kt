/*
 * Orders rounds by start time, earliest first, using startTime's natural ordering.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round

internal class StartTimeComparator : Comparator<Round> {
    override fun compare(p0: Round?, p1: Round?): Int {
        return p0!!.startTime.compareTo(p1!!.startTime)
    }
}
