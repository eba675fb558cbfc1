/*
 * Holds one optional address string, null unless the JSON supplies it.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargingStationDto(

    @Json(name = "address")
    val address: String? = null,

    )
