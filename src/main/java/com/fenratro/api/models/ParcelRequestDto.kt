package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param id Parcel id
 * @param items Items
 */

@JsonClass(generateAdapter = true)
data class ParcelRequestDto(

    /* Parcel id */
    @Json(name = "_id")
    val id: kotlin.String,

    /* Items */
    @Json(name = "items")
    val items: kotlin.collections.List<ParcelItemRequestDto>

)
