/*
 * Holds collection settings: an activation flag, an optional time window and optional point
 * fields. Instances are compared by value over all five fields. The nested time window is compared
 * through its own equals, so two Collects are equal only when their windows match by value.
 */
package com.fenratro.core.model

class Collect(
    val activated: Boolean,
    val timeWindow: CollectTimeWindow?,
    val point: String?,
    val pointName: String?,
    val pointId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Collect) return false
        if (activated != other.activated) return false
        if (timeWindow != other.timeWindow) return false
        if (point != other.point) return false
        if (pointName != other.pointName) return false
        if (pointId != other.pointId) return false
        return true
    }

    /**
     * activated is non-null, so it seeds the hash directly. Each nullable field adds 0 when null,
     * and the time window contributes its own value-based hash.
     */
    override fun hashCode(): Int {
        var result = activated.hashCode()
        result = 31 * result + (timeWindow?.hashCode() ?: 0)
        result = 31 * result + (point?.hashCode() ?: 0)
        result = 31 * result + (pointName?.hashCode() ?: 0)
        result = 31 * result + (pointId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Collect(activated=$activated, timeWindow=$timeWindow, point=$point, pointName=$pointName, pointId=$pointId)"
    }

}
