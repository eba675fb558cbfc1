/*
 * Carries the location tracking settings that FirebaseRemoteConfigService builds from remote
 * config values.
 */
package com.fenratro.mobile.remoteconfig.models

data class LocationTrackingConfig(val batchSize: Int, val syncIntervalInSeconds: Int, val locationTTL: Long)
