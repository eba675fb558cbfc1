/*
 * Holds two required asset lists, one under the JSON key deliver and one under return.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ParcelStatusUpdateRequestDtoAssets(
    @Json(name = "deliver")
    public val deliver: List<AssetDto>,
    @Json(name = "return")
    public val `return`: List<AssetDto>,
)
