/*
 * Delay settings: an optional integer time and an optional string that is stored as whenParam and
 * serialized under the JSON key when.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDelayDto(
    val time: Int?,
    @Json(name = "when") val whenParam: String?
)
