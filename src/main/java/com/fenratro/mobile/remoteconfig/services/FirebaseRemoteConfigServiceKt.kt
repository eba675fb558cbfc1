/*
 * Declares the remote config key names and their in-app defaults, which initialize() passes to
 * setDefaultsAsync. JvmName fixes the Java class name for these top-level declarations.
 */
@file:JvmName("FirebaseRemoteConfigServiceKt")

package com.fenratro.mobile.remoteconfig.services

internal const val KEY_LOCATION_TRACKING_BATCH_SIZE = "location_tracking_batch_size"
internal const val KEY_LOCATION_TRACKING_SYNC_INTERVAL = "location_tracking_sync_interval"
internal const val KEY_LOCATION_TRACKING_TTL = "location_tracking_ttl"
internal const val KEY_ONSITE_GEOFENCE_RADIUS = "onsite_geofence_radius"

private const val BATCH_SIZE = 100
private const val SYNC_INTERVAL = 10
private const val LOCATION_TTL = 10800000L
private const val ONSITE_GEOFENCE_RADIUS = 250

/**
 * A key left out of this map reads as zero from getLong until the server sets it.
 */
val defaults = mapOf(
    KEY_LOCATION_TRACKING_BATCH_SIZE to BATCH_SIZE,
    KEY_LOCATION_TRACKING_SYNC_INTERVAL to SYNC_INTERVAL,
    KEY_LOCATION_TRACKING_TTL to LOCATION_TTL,
    KEY_ONSITE_GEOFENCE_RADIUS to ONSITE_GEOFENCE_RADIUS
)
