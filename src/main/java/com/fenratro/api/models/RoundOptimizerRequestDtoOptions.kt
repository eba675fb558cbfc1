/*
 * Holds the optional settings of a round optimizer request. Every property is nullable and
 * defaults to null, so any JSON key may be absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundOptimizerRequestDtoOptions(
    @Json(name = "resequence") val resequence: List<UpdateSequenceItemRequestDto>? = null,
    @Json(name = "prechecks") val prechecks: Boolean? = null,
    @Json(name = "optimize") val optimize: Boolean? = null,
    @Json(name = "pair") val pair: Boolean? = null,
    @Json(name = "missingItems") val missingItems: List<String>? = null,
)
