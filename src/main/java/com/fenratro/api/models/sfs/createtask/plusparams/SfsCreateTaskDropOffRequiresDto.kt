/*
 * Pairs a nullable driver requirements object with a nullable stop requirements object.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDropOffRequiresDto(
    val driver: SfsCreateTaskDropOffDriverRequiresDto?,
    val stop: SfsCreateTaskStopRequiresDto?
)
