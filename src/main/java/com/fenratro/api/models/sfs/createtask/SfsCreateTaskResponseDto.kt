/*
 * Holds the single id string that its adapter reads and writes.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskResponseDto(
    val id: String,
)
