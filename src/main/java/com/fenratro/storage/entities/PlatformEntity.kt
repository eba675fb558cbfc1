/*
 * Keeps a platform's settings as one row of the platform table keyed by id. Four nested objects
 * (features, tracking, measurement unit and optional branding assets) are flattened into that same
 * row, each under a column prefix, so for example the tracking enabled flag is stored as
 * tracking_enabled and the rest are plain flags, strings and a Long timestamp.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

@Entity(
    tableName = "platform",
    primaryKeys = ["id"]
)
data class PlatformEntity(
    @ColumnInfo(name = "id", index = true) val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "imagePath") val imagePath: String?,
    @ColumnInfo(name = "picture") val picture: String?,
    @ColumnInfo(name = "scanWithType") val scanWithType: Boolean,
    @ColumnInfo(name = "hideRoundTotalTime") val hideRoundTotalTime: Boolean,
    @Embedded(prefix = "features_") val features: FeaturesEntity,
    @Embedded(prefix = "tracking_") val tracking: PlatformTrackingConfigEntity,
    @Embedded(prefix = "measurementUnit_") val measurementUnit: MeasurementUnitEntity,
    @ColumnInfo(name = "createdAt") val createdAt: Long,
    @ColumnInfo(name = "displayOriginalEtaToDriver") val displayOriginalEtaToDriver: Boolean,
    @ColumnInfo(name = "primaryColor") val primaryColor: String?,
    @ColumnInfo(name = "returnedProductCatalog") val returnedProductCatalog: Boolean,
    @ColumnInfo(name = "disabledGpsSecurity") val disabledGpsSecurity: Boolean,
    @ColumnInfo(name = "defaultBarcodeEncoding") val defaultBarcodeEncoding: String?,
    @Embedded(prefix = "brandingAssets_") val brandingAssets: BrandingAssetsEntity?,
    @ColumnInfo(name = "snake") val snake: String,
)
