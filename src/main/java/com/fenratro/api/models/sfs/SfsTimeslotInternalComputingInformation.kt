/*
 * Carries timeslot data that Moshi reads and writes as JSON; sourceTimeslotId and
 * startsAfterCutoffTime are non-null, the rest optional.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsTimeslotInternalComputingInformation(
    val unavailableReason: String?,
    val sourceTimeslotId: String,
    val name: String?,
    val usedCapacity: Int?,
    val usedServiceTime: Int?,
    val constraints: SfsTimeslotConstraints?,
    val startsAfterCutoffTime: Boolean
)
