/*
 * Describes location tracking settings; inside PlatformEntity each column gains the tracking_
 * prefix, and the nullable numbers become nullable columns.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo

data class PlatformTrackingConfigEntity(
    @ColumnInfo(name = "enabled") val enabled: Boolean,
    @ColumnInfo(name = "desiredAccuracy") val desiredAccuracy: Double?,
    @ColumnInfo(name = "distanceFilter") val distanceFilter: Double?,
    @ColumnInfo(name = "locationUpdateInterval") val locationUpdateInterval: Int?,
    @ColumnInfo(name = "fastestLocationUpdateInterval") val fastestLocationUpdateInterval: Int?,
)
