/*
 * Holds building access details for a contact. Every property is nullable, so an absent JSON key
 * leaves null.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsBuildingInfoDto(
    val digicode1: String?,
    val digicode2: String?,
    val floor: String?,
    val hasElevator: Boolean?,
    val hasInterphone: Boolean?,
    val interphoneCode: String?,
)
