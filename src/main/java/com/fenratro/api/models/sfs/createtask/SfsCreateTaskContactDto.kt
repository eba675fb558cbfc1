package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonClass

/**
 * The person, phone and email keys must be present and non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class SfsCreateTaskContactDto(
    val person: String,

    val phone: String,

    val email: String,

    val buildingInfo: SfsCreateTaskBuildingInfoDto?,

    val extraEmails: List<String>?,

    val extraPhones: List<String>?
)
