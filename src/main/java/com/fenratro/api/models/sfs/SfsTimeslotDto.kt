/*
 * A timeslot as exchanged in JSON. isSelected and timeslotToDisplay have defaults, which the
 * adapter applies when those keys are missing.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SfsTimeslotDto(
    val timeslotId: String,
    val start: OffsetDateTime,
    val stop: OffsetDateTime,
    var isSelected: Boolean = false,
    val internalComputingInformation: SfsTimeslotInternalComputingInformation?,
    val timeslotToDisplay: String = "",
    val usedDimensions: Map<String, String>?
)
