/*
 * Holds optional timeslot limits: capacity, service time and string-keyed dimension values.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsTimeslotConstraints(
    val capacity: Int?,
    val serviceTime: Int?,
    val dimensions: Map<String, String>?
)
