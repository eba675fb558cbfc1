/*
 * Holds a contact's person, phone, email, nested building info and extra email and phone lists,
 * all nullable.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsContactDto(
    val person: String?,
    val phone: String?,
    val email: String?,
    val buildingInfo: SfsBuildingInfoDto?,
    val extraEmails: List<String>?,
    val extraPhones: List<String>?,
)
