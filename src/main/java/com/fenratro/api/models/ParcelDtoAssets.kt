/*
 * Assets split into optional delivery and return lists, each null by default; return is backticked
 * because it is a Kotlin keyword.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ParcelDtoAssets(
    @Json(name = "deliver")
    public val deliver: List<AssetDto>? = null,
    @Json(name = "return")
    public val `return`: List<AssetDto>? = null,
)
