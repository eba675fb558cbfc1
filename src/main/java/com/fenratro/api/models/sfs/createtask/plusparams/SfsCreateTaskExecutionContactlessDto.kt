/*
 * Holds one optional forced flag, read and written as JSON by Moshi.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskExecutionContactlessDto(
    val forced: Boolean?
)
