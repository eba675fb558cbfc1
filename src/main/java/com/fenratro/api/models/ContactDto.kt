/*
 * Parses a contact from JSON in which every field is optional and defaults to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactDto(@Json(name = "name") val name: String? = null,
                      @Json(name = "person") val person: String? = null,
                      @Json(name = "phone") val phone: String? = null,
                      @Json(name = "buildingInfo") val buildingInfo: BuildingInfoDto? = null,
                      val extraPhones: List<String>? = null)
