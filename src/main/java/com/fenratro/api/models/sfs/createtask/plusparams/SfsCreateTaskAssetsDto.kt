/*
 * Holds optional deliver and return string lists; the Kotlin property returnParam maps to the JSON
 * key "return".
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskAssetsDto(
    val deliver: List<String>?,
    @Json(name = "return") val returnParam: List<String>?
)
