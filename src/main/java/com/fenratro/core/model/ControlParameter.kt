package com.fenratro.core.model

data class ControlParameter(
    val id: String,
    val name: String,
    val measurementLevel: String,
    val parameterReading: CaptureMode,
    val nfcScript: String?,
    val platform: String,
    val ranges: List<MeasurementRange>,
) {
    // Only the first range of the given type is checked; no such range means not out of range.
    fun isOutOfRange(event: String, value: Double): Boolean {
        val range = ranges.firstOrNull { it.type == event } ?: return false
        // Bounds are inclusive: with min 2 and max 8, both 2 and 8 pass, while NaN counts as out
        // of range.
        return !(value <= range.max && range.min <= value)
    }
}
