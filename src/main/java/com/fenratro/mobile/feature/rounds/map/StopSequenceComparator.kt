/*
 * Orders round steps by ascending stopSequence. Equal sequences compare as 0, so a stable sort
 * keeps their order.
 */
package com.fenratro.mobile.feature.rounds.map

import com.fenratro.core.model.RoundStep

class StopSequenceComparator : Comparator<RoundStep> {
    override fun compare(first: RoundStep, second: RoundStep): Int {
        return compareValues(first.stopSequence, second.stopSequence)
    }
}
