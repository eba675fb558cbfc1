/*
 * Holds five string fields read from JSON; the JSON key when fills whenParam, and only by may be
 * null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskProgressLogDto(
        @Json(name = "when") val whenParam: String,
        val to: String,
        val by: String?,
        val _id: String,
        val id: String
)
