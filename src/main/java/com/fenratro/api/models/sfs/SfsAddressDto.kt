/*
 * Holds a street, country and nested coordinates, with all three required.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsAddressDto(
    val street: String,
    val country: String,
    val coordinates: SfsCoordinatesDto
)
