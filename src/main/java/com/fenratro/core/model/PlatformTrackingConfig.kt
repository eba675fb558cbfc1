/*
 * Holds tracking settings: a required on/off flag plus five optional numbers for accuracy,
 * distance filter, proximity radius and two update intervals, each of which may be null. Instances
 * compare, hash and print by all six properties in declaration order. Because the optional values
 * are boxed, a setting left null differs from one set to 0 or 0.0.
 */
package com.fenratro.core.model

class PlatformTrackingConfig(
    val enabled: Boolean,
    val desiredAccuracy: Double?,
    val distanceFilter: Double?,
    val geofenceProximityRadius: Double?,
    val locationUpdateInterval: Int?,
    val fastestLocationUpdateInterval: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTrackingConfig) return false

        if (enabled != other.enabled) return false
        if (desiredAccuracy != other.desiredAccuracy) return false
        if (distanceFilter != other.distanceFilter) return false
        if (geofenceProximityRadius != other.geofenceProximityRadius) return false
        // The interval values are nullable Ints, so == compares their values rather than the boxed
        // references.
        if (locationUpdateInterval != other.locationUpdateInterval) return false
        if (fastestLocationUpdateInterval != other.fastestLocationUpdateInterval) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        // Each null setting adds 0. With every optional value null, the result is the flag's hash
        // multiplied by 31 five times, wrapping on Int overflow.
        result = 31 * result + (desiredAccuracy?.hashCode() ?: 0)
        result = 31 * result + (distanceFilter?.hashCode() ?: 0)
        result = 31 * result + (geofenceProximityRadius?.hashCode() ?: 0)
        result = 31 * result + (locationUpdateInterval?.hashCode() ?: 0)
        result = 31 * result + (fastestLocationUpdateInterval?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes null settings as the text null, so unset and zero values are distinguishable in the
     * output.
     */
    override fun toString(): String {
        return "PlatformTrackingConfig(enabled=$enabled, desiredAccuracy=$desiredAccuracy, distanceFilter=$distanceFilter, geofenceProximityRadius=$geofenceProximityRadius, locationUpdateInterval=$locationUpdateInterval, fastestLocationUpdateInterval=$fastestLocationUpdateInterval)"
    }


}
