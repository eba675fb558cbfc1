/*
 * Groups the optional driver, stop and failure requirements of a service, and any of them may be
 * null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskServiceRequiresDto(
    val driver: SfsCreateTaskServiceDriverRequiresDto?,
    val stop: SfsCreateTaskStopRequiresDto?,
    val failure: SfsCreateTaskFailureRequiresDto?
)
