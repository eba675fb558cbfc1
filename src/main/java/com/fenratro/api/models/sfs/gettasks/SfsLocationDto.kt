/*
 * Holds an address record: address, city, country, countryCode and geocodeScore must be present,
 * while street, number, zip, location and addressLines may be null.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsLocationDto(
    val address: String,
    val street: String?,
    val number: String?,
    val zip: String?,
    val city: String,
    val country: String,
    val countryCode: String,
    val location: SfsLocationGeometry?,
    val geocodeScore: Int,
    val addressLines: List<String>?
)
