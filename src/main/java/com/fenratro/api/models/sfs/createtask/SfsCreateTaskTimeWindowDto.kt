/*
 * Holds a start and stop string pair, both required, and is Java-serializable.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SfsCreateTaskTimeWindowDto(
    val start: String,
    val stop: String
) : Serializable
