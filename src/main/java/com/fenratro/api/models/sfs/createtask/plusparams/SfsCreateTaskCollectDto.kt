/*
 * Holds collect settings for Moshi: a time window and an activated flag, either of which may be
 * null.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskTimeWindowDto

@JsonClass(generateAdapter = true)
data class SfsCreateTaskCollectDto(
    val timeWindow: SfsCreateTaskTimeWindowDto?,
    val activated: Boolean?
)
