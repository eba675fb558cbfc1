/*
 * Groups the optional contactless and timer settings of a task's execution, serialized by Moshi.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskExecutionDto(
    val contactless: SfsCreateTaskExecutionContactlessDto?,
    val timer: SfsCreateTaskExecutionTimerDto?

)
