package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Category data
 */
@JsonClass(generateAdapter = true)
data class ServiceTypeCategoryDto(
    @Json(name = "name")
    val name: String,

    @Json(name = "icon")
    val icon: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "iconPath")
    val iconPath: String? = null

)
