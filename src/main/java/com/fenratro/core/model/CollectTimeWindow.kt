/*
 * Holds an optional start and stop time and compares instances by value. equals relies on
 * OffsetDateTime.equals, so the same instant written with different offsets counts as different.
 * hashCode mixes both fields, counting null as 0.
 */
package com.fenratro.core.model

import java.time.OffsetDateTime

class CollectTimeWindow(
    val start: OffsetDateTime?,
    val stop: OffsetDateTime?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectTimeWindow) return false
        if (start != other.start) return false
        if (stop != other.stop) return false
        return true
    }

    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (stop?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CollectTimeWindow(start=$start, stop=$stop)"
    }
}
