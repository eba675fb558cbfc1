/*
 * Holds an optimizer request made of an operation, a round string, a list of tasks and an options
 * object, none of which may be null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskOptimizerBodyDto(
    @Json(name = "operation")
    val operation: OptimizerOperation,
    @Json(name = "round")
    val round: String,
    @Json(name = "tasks")
    val tasks: List<TaskOptimizerBodyDtoTasks>,
    @Json(name = "options")
    val options: TaskOptimizerBodyDtoOptions
)
