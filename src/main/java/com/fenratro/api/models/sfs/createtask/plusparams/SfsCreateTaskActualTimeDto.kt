/*
 * Wraps an optional arrival record that may be absent or null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskActualTimeDto(
    val arrive: SfsCreateTaskArrivalDto?,
)
