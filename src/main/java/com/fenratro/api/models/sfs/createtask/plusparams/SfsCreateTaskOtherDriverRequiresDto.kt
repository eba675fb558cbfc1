/*
 * Holds one optional timer flag, stored under the "timer" key.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskOtherDriverRequiresDto(
    val timer: Boolean?
)
