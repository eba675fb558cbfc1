package com.fenratro.mobile.feature.rounds.preparation.checklist

import com.fenratro.core.model.RoundStep

/** Orders round steps by descending sequence. */
class RoundStepSequenceComparator<T> : Comparator<T> {

    /**
     * The arguments are swapped to get the descending order. An element that is not a RoundStep
     * throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as RoundStep).sequence, (a as RoundStep).sequence)
}
