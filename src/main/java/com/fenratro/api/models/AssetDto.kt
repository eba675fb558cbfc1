/*
 * Asset entry with an identifier, a name, a Double price and an optional amount that is null by
 * default.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetDto(
    @Json(name = "assetId") val assetId: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "amount") val amount: Int? = null,
)
