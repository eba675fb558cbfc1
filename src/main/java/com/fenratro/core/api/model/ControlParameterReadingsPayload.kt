/*
 * Wraps a batch of reading requests under one JSON key, readings.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ControlParameterReadingsPayload(val readings: List<ControlParameterReadingRequest>)
