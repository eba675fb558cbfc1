/*
 * Pairs a required type string with a required list of geometry numbers.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskGeometryTypeDto(
    val type: String,
    val geometry: List<Double>
)
