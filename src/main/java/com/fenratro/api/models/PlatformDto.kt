/*
 * Describes the JSON shape of a platform's configuration as Moshi reads it, mapping each key onto
 * a typed field and nesting further DTOs such as features, tracking, units, theme and branding
 * assets.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter treats every parameter without a default as required, so a missing or
 * null value for any of them, including snake, which is read from the key of its own name, fails
 * parsing with JsonDataException; the six keys with null defaults may be absent and then stay
 * null.
 */
@JsonClass(generateAdapter = true)
data class PlatformDto(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "scanWithType") val scanWithType: Boolean,
    @Json(name = "hideRoundTotalTime") val hideRoundTotalTime: Boolean,
    @Json(name = "features") val features: FeaturesDto,
    @Json(name = "tracking") val tracking: PlatformDtoTracking,
    @Json(name = "metadata") val metadata: List<MetadataDto>,
    @Json(name = "units") val units: UnitDto,
    @Json(name = "dimensions") val dimensions: List<DimensionDto>,
    @Json(name = "displayOriginalEtaToDriver") val displayOriginalEtaToDriver: Boolean,
    @Json(name = "itemTypes") val itemTypes: List<ItemTypeDto>,
    @Json(name = "failedReasons") val failedReasons: List<FailedReasonDto>,
    @Json(name = "notifications") val notifications: List<NotificationDto>,
    @Json(name = "deliveryAssets") val deliveryAssets: List<AssetDto>,
    @Json(name = "returnedProductCatalog") val returnedProductCatalog: Boolean,
    @Json(name = "rejectedReasons") val rejectedReasons: List<RejectedReasonDto>,
    @Json(name = "disabledGpsSecurity") val disabledGpsSecurity: Boolean,
    @Json(name = "imagePath") val imagePath: String? = null,
    @Json(name = "picture") val picture: String? = null,
    @Json(name = "theme") val theme: ThemeDto? = null,
    @Json(name = "categoriesDetails") val categoriesDetails: List<ServiceTypeCategoryDto>? = null,
    @Json(name = "defaultBarcodeEncoding") val defaultBarcodeEncoding: String? = null,
    @Json(name = "brandingAssets") val brandingAssets: BrandingAssetsDto? = null,
    val snake: String
)
