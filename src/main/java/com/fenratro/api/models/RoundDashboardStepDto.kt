/*
 * Holds one entry of the preview's stops list: a required _id, plus status and parcel, both
 * defaulting to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundDashboardStepDto (
    @Json(name = "_id")
    val id: String,

    @Json(name = "status")
    val status: DeliveryStatus? = null,

    @Json(name = "parcel")
    val parcel: String? = null
)
