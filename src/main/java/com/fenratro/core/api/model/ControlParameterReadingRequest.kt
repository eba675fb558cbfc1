/*
 * Request body for one numeric reading of a control parameter on an entity, with its capture mode,
 * event and string timestamp.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.ControlParameterEvent

@JsonClass(generateAdapter = true)
data class ControlParameterReadingRequest(
    val controlParameterId: String,
    val entityType: String,
    val entityId: String,
    val value: Double,
    val readingMethod: CaptureMode,
    val event: ControlParameterEvent,
    val timestamp: String,
)
