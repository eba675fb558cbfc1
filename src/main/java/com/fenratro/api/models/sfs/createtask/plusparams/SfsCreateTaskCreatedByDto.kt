/*
 * A creator reference holding a single required id string for Moshi.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskCreatedByDto(
    val id: String
)
