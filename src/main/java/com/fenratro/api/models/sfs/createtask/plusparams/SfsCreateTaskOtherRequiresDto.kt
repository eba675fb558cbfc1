/*
 * Wraps an optional nested driver requirements object under "driver".
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskOtherRequiresDto(
    val driver: SfsCreateTaskOtherDriverRequiresDto?
)
