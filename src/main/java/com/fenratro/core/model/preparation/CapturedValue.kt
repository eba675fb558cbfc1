package com.fenratro.core.model.preparation

import com.fenratro.core.model.CaptureMode

/**
 * A captured value from a reading.
 *
 * @property value Numeric captured reading.
 * @property readingMethod Reading method used to capture this value.
 * @property nfcTagId Optional NFC tag identifier when read over NFC.
 * @property capturedAt Capture timestamp.
 * @property roundId Round ID at capture time.
 * @property taskId Task ID at capture time.
 */
data class CapturedValue(
    val value: Double,
    val readingMethod: CaptureMode,
    val nfcTagId: String?,
    val capturedAt: String,
    val roundId: String,           // Round ID at capture time
    val taskId: String             // Task ID at capture time
)
