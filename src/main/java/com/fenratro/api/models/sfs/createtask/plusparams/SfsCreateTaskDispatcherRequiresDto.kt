/*
 * Holds the dispatcher section's single optional scan flag.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDispatcherRequiresDto(
    val scan: Boolean?,
)
