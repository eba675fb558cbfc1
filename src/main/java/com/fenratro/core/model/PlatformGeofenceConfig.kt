/*
 * Wraps one radius value with value-based equality, hashing and printing.
 */
package com.fenratro.core.model

class PlatformGeofenceConfig(
    val radius: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformGeofenceConfig) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
        // how Double.hashCode treats those values.
        if (radius.compareTo(other.radius) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return radius.hashCode()
    }

    override fun toString(): String {
        return "PlatformGeofenceConfig(radius=$radius)"
    }

}
