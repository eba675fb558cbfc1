/*
 * Holds an address as JSON data: a required list of address lines, seven optional string parts and
 * optional coordinates, each optional one null unless given.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An optional key that is absent from the JSON leaves its null default in place when read.
 */
@JsonClass(generateAdapter = true)
data class LocationDto(
    @Json(name = "addressLines") val addressLines: List<String>,
    @Json(name = "street") val street: String? = null,
    @Json(name = "number") val number: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "building") val building: String? = null,
    @Json(name = "location") val location: LocationCoordinatesDto? = null
)
