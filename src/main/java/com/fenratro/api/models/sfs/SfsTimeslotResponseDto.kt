/*
 * Wraps a required list of SfsTimeslotDto under the JSON key timeslots.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsTimeslotResponseDto(
    val timeslots: List<SfsTimeslotDto>
)
