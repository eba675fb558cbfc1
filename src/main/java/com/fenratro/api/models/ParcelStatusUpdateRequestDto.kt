/*
 * Holds the body of a parcel status update for Moshi to convert to and from JSON.
 * requiredInformation, lastOfflineUpdatedAt and items must always be given. The other five fields
 * default to null and may be left out.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator write a JsonAdapter for this class, so no
 * reflection over its properties is needed.
 */
@JsonClass(generateAdapter = true)
public data class ParcelStatusUpdateRequestDto(
    @Json(name = "requiredInformation")
    public val requiredInformation: ParcelStatusUpdateRequiredInfo,
    @Json(name = "lastOfflineUpdatedAt")
    public val lastOfflineUpdatedAt: Double,
    @Json(name = "items")
    public val items: List<UpdatedItemDto>,
    @Json(name = "services")
    public val services: List<UpdatedServiceDto>? = null,
    @Json(name = "collectedAmount")
    public val collectedAmount: Double? = null,
    @Json(name = "assets")
    public val assets: ParcelStatusUpdateRequestDtoAssets? = null,
    @Json(name = "products")
    public val products: List<UpdatedProductDto>? = null,
    @Json(name = "returnedProducts")
    public val returnedProducts: List<UpdatedReturnedProductDto>? = null,
)
