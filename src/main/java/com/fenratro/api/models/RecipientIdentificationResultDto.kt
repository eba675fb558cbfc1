/*
 * Moshi response model holding one optional forced flag that defaults to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RecipientIdentificationResultDto(
    @Json(name = "forced") val forced: Boolean? = null,
)
