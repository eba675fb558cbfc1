/*
 * Optional switches for an optimizer request: a resequence list and three flags, each of which
 * defaults to null when absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskOptimizerBodyDtoOptions(
    @Json(name = "resequence")
    val resequence: List<UpdateSequenceItemRequestDto>? = null,
    @Json(name = "prechecks")
    val prechecks: Boolean? = null,
    @Json(name = "optimize")
    val optimize: Boolean? = null,
    @Json(name = "pair")
    val pair: Boolean? = null
)
