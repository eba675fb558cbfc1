package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a single task/step in a round
 */
@JsonClass(generateAdapter = true)
data class TaskDto(
    @Json(name = "taskId")
    val taskId: String,

    @Json(name = "type")
    val type: RoundStepType,

    @Json(name = "status")
    val status: DeliveryStatus,

    @Json(name = "address")
    val address: String? = null,

    @Json(name = "timeWindow")
    val timeWindow: TimeWindowDto? = null,

    @Json(name = "contact")
    val contact: ContactDto? = null

)
