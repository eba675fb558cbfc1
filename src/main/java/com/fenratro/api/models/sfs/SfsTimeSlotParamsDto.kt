/*
 * Groups a hub id, start and stop strings, an address and an endpoint, all non-null, for Moshi.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsTimeSlotParamsDto(
    val hubId:String,
    val start: String,
    val stop: String,
    val address: SfsAddressDto,
    val endpoint: String
)
