/*
 * Carries one nullable photo flag, stored under the JSON key "photo".
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskFailureRequiresDto(
    val photo: Boolean?
)
