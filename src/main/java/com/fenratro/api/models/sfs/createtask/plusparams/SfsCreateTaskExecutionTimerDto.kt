/*
 * Carries an optional list of timestamp strings for a task's execution timer.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskExecutionTimerDto(
    val timestamps: List<String>?
)
