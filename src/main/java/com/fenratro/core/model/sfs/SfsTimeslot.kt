/*
 * Holds one time window with a start and stop, a selection flag, display text, an optional
 * unavailability reason, and optional capacity, service-time and dimension figures. equals and
 * hashCode cover all fifteen constructor fields, so two instances match only when every field
 * matches. withSelected returns a copy with a new flag, because selected is read-only.
 */
package com.fenratro.core.model.sfs

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * timeslotToDisplay is the only var and it takes part in equals and hashCode. Changing it on an
 * instance already stored in a hash set, or used as a map key, leaves that instance in the wrong
 * bucket.
 */
class SfsTimeslot(
    val timeslotId: String,
    val start: OffsetDateTime,
    val stop: OffsetDateTime,
    val selected: Boolean,
    var timeslotToDisplay: String,
    val unavailableReason: String?,
    val startsAfterCutoffTime: Boolean?,
    val sourceTimeslotId: String,
    val name: String?,
    val usedCapacity: Int?,
    val capacity: Int?,
    val usedServiceTime: Int?,
    val serviceTime: Int?,
    val dimensions: Map<*, *>?,
    val usedDimensions: Map<*, *>?
) : Serializable {
    companion object {
        // Copies the timeslot, changing only its selection state.
        @JvmStatic
        fun withSelected(timeslot: SfsTimeslot, selected: Boolean): SfsTimeslot {
            // Every other field is passed straight through, so the copy shares the same
            // OffsetDateTime and map instances. When the flag differs, the copy is not equal to
            // the original, because equals compares selected.
            return SfsTimeslot(
                timeslotId = timeslot.timeslotId,
                start = timeslot.start,
                stop = timeslot.stop,
                selected = selected,
                timeslotToDisplay = timeslot.timeslotToDisplay,
                unavailableReason = timeslot.unavailableReason,
                startsAfterCutoffTime = timeslot.startsAfterCutoffTime,
                sourceTimeslotId = timeslot.sourceTimeslotId,
                name = timeslot.name,
                usedCapacity = timeslot.usedCapacity,
                capacity = timeslot.capacity,
                usedServiceTime = timeslot.usedServiceTime,
                serviceTime = timeslot.serviceTime,
                dimensions = timeslot.dimensions,
                usedDimensions = timeslot.usedDimensions
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SfsTimeslot) return false

        if (timeslotId != other.timeslotId) return false
        // OffsetDateTime equality compares both the local date-time and the offset. So 10:00+01:00
        // and 09:00Z, though they are the same instant, make two timeslots unequal.
        if (start != other.start) return false
        if (stop != other.stop) return false
        if (selected != other.selected) return false
        if (timeslotToDisplay != other.timeslotToDisplay) return false
        if (unavailableReason != other.unavailableReason) return false
        if (startsAfterCutoffTime != other.startsAfterCutoffTime) return false
        if (sourceTimeslotId != other.sourceTimeslotId) return false
        if (name != other.name) return false
        if (usedCapacity != other.usedCapacity) return false
        if (capacity != other.capacity) return false
        if (usedServiceTime != other.usedServiceTime) return false
        if (serviceTime != other.serviceTime) return false
        // Map equality compares entries, so two distinct map instances holding the same keys and
        // values count as equal. A null map equals only another null.
        if (dimensions != other.dimensions) return false
        if (usedDimensions != other.usedDimensions) return false

        return true
    }

    /**
     * Folds each field in declaration order as 31 * result + h, using 0 for null fields. These are
     * the same fields equals checks, so equal timeslots get equal hashes, and Int overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = timeslotId.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + stop.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false. Toggling selected through
        // withSelected therefore shifts the final hash by 6 times 31 to the power of the 11 fields
        // mixed in after it, wrapped to Int.
        result = 31 * result + selected.hashCode()
        result = 31 * result + timeslotToDisplay.hashCode()
        result = 31 * result + (unavailableReason?.hashCode() ?: 0)
        result = 31 * result + (startsAfterCutoffTime?.hashCode() ?: 0)
        result = 31 * result + sourceTimeslotId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (usedCapacity?.hashCode() ?: 0)
        result = 31 * result + (capacity?.hashCode() ?: 0)
        result = 31 * result + (usedServiceTime?.hashCode() ?: 0)
        result = 31 * result + (serviceTime?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (usedDimensions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The selected field is printed under the label isSelected. Log text therefore does not
        // match the property name.
        return "SfsTimeslot(timeslotId=$timeslotId, start=$start, stop=$stop, isSelected=$selected" +
            ", timeslotToDisplay=$timeslotToDisplay, unavailableReason=$unavailableReason, " +
            "startsAfterCutoffTime=$startsAfterCutoffTime, sourceTimeslotId=$sourceTimeslotId," +
            " name=$name, usedCapacity=$usedCapacity, capacity=$capacity, " +
            "usedServiceTime=$usedServiceTime, serviceTime=$serviceTime, dimensions=$dimensions," +
            " usedDimensions=$usedDimensions)"
    }


}
