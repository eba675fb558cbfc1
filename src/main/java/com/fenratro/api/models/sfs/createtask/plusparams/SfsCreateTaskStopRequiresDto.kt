/*
 * Holds one nullable onSite flag, left null when the JSON omits it.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskStopRequiresDto(
    val onSite: Boolean?,
)
