/*
 * Holds a customer's building access details, with every field nullable so absent values decode as
 * null.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCustomerBuildingInfoDto(
    val floor: String?,
    val hasElevator: Boolean?,
    val digicode1: String?,
    val digicode2: String?,
    val hasInterphone: Boolean?,
    val interphoneCode: String?,
)
