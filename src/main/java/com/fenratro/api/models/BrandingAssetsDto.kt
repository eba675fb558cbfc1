/*
 * Three optional asset URL strings; each may be null or absent in JSON without failing.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandingAssetsDto(
    @Json(name = "logoURL") val logoURL: String?,
    @Json(name = "headerURL") val headerURL: String?,
    @Json(name = "iconURL") val iconURL: String?
)
