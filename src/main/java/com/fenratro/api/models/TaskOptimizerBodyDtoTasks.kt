/*
 * One task entry, whose task string is optional and may be null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskOptimizerBodyDtoTasks(
    @Json(name = "task")
    val task: String? = null
)
