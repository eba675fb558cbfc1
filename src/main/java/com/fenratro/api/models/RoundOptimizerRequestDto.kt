/*
 * Holds an optimizer request for JSON: a required operation plus an optional round string, task
 * list and options, each defaulting to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundOptimizerRequestDto (

    @Json(name = "operation")
    val operation: OptimizerOperation,

    @Json(name = "round")
    val round: kotlin.String? = null,

    @Json(name = "tasks")
    val tasks: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "options")
    val options: RoundOptimizerRequestDtoOptions? = null

)
