/*
 * Optional building access details for a task contact; every field is nullable, so any may be
 * absent.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskBuildingInfoDto(
    val hasElevator: Boolean?,

    val hasInterphone: Boolean?,

    val interphoneCode: String?,

    val floor: String?,

    val digicode1: String?,

    val digicode2: String?
)
