/*
 * Holds a customer's contact details, extra addresses and phones as lists, and optional nested
 * building info.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCustomerContactDto(
    val person: String?,
    val phone: String?,
    val email: String?,
    val extraEmails: List<String>?,
    val extraPhones: List<String>?,
    val buildingInfo: SfsCustomerBuildingInfoDto?,
)
