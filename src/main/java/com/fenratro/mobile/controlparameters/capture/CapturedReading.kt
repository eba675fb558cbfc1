/*
 * Plain holder for one reading's value, capture time and method.
 */
package com.fenratro.mobile.controlparameters.capture

import com.fenratro.core.model.CaptureMode

data class CapturedReading(
    val value: Double,
    val capturedAt: String,
    val readingMethod: CaptureMode
)
