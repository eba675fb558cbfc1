/*
 * Hub summary holding an id, a name, a task count and the task list; all four keys are required
 * and none has a default.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubWithTasksDto(
        @Json(name = "_id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "numTasks")
        val numTasks: Int,
        @Json(name = "tasks")
        val tasks: List<TaskDto>
)
