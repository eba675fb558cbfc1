/*
 * A JSON-serialized survey outcome: skipped flag, timestamp, optional position and answers.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryQualitySurveyExecution(
    val skipped: Boolean,
    val timestamp: Long,
    val position: PositionInfo?,
    val answers: Map<String, Any>? = null
)
