/*
 * Chains a secondary sort: it defers to the given comparator and breaks its ties by round name,
 * ascending.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round

internal class NameComparator(
    private val compareBy: Comparator<Round>
) : Comparator<Round> {
    override fun compare(o1: Round?, o2: Round?): Int {
        val comparison = compareBy.compare(o1, o2)
        if (comparison != 0) return comparison
        return compareValues(o1!!.name, o2!!.name)
    }
}
