/*
 * Groups three optional step requirements and compares, hashes and prints them by value; any slot
 * may be null, and two nulls in the same slot count as equal.
 */
package com.fenratro.core.model

class ParcelRequires(
    val pickup: RoundStepRequires?,
    val delivery: RoundStepRequires?,
    val service: RoundStepRequires?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelRequires) return false

        if (pickup != other.pickup) return false
        if (delivery != other.delivery) return false
        if (service != other.service) return false

        return true
    }

    override fun hashCode(): Int {
        // A null slot adds 0, so an instance with all three slots null hashes to 0.
        var result = pickup?.hashCode() ?: 0
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParcelRequires(pickup=$pickup, delivery=$delivery, service=$service)"
    }


}
