/*
 * Optimization states, which Moshi serializes under their constant names.
 */
package com.fenratro.api.models

public enum class OptimizationStatus {
    COMPLETED,
    FAILED,
    IN_PROGRESS,
}
